package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Index list used for data received from the remote device. Every entry either computes a result
 * from the stored averages or fills the shared strings before opening a manual entry screen.
 */
public class ListaIndicesDispRemoto extends AppCompatActivity {

    /**
     * Same rounding as the other list: 25.456 becomes "25.46", with a '.' in every locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * These shared strings are separate from the fields of the same name in ListaIndices and are
     * read by ActivityEntradaManualITE; the other entry screens read ListaIndices' fields, which
     * positions 3 to 6 fill. Note the capital U here, which screens reading them must match.
     */
    public static String UmidRelDispRemoto = "";
    public static String tempArDispRemoto = "";
    public static String tempGloboDispRemoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_indices);

        // Trava a orientação da Activity para ficar sempre na vertical:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final ArrayList values = new ArrayList();
        final ListView listView = (ListView) findViewById(R.id.listView);

        // The order of these seven entries must match the case numbers 0 to 6 in onItemClick.
        values.add("ITGU - Índice de Temperatura de Globo Negro e Umidade");
        values.add("ITU - Índice de Temperatura e Umidade");
        values.add("ITEQ - Índice de Temperatura Equivalente");
        values.add("ITE - Índice de Temperatura Efetiva");
        values.add("IBUTG - Índice de Bulbo Úmido Termômetro de Globo");
        values.add("ICE - Índice de Conforto Equatorial");
        values.add("ICT - Índice de Carga Térmica");

        try {

            // Definindo o layout utilizado pela ListView:
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, values);

            listView.setAdapter(adapter);

            // Define o modo com que os itens vão se comportar:
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Positions 0 and 1 compute the index directly. Positions 2 to 6 copy only the
                    // averages that their entry screen needs.
                    switch (position) {
                        case 0: //ITGU - ÍNDICE DE TEMPERATURA DE GLOBO NEGRO E UMIDADE.

                            // The instance is not kept. The constructor call is made before
                            // ResultIndTempGlobo is started.
                            new ITGU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrTempGlobo(), DataArrayLists.getAvrUmidRel());

                            Intent intent = new Intent(ListaIndicesDispRemoto.this, ResultIndTempGlobo.class);
                            startActivity(intent);
                            break;
                        case 1: //ITU - ÍNDICE DE TEMPERATURA E UMIDADE.

                            new ITU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrUmidRel());

                            Intent itu = new Intent(ListaIndicesDispRemoto.this, ResultIndTempUmid.class);
                            startActivity(itu);
                            break;
                        // This entry opens ActivityEntradaManualITE and passes both air
                        // temperature and humidity.
                        case 2: //ITEQ - ÍNDICE DE TEMPERATURA EQUIVALENTE.

                            tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                            UmidRelDispRemoto = decimalFormat.format(DataArrayLists.getAvrUmidRel());

                            Intent iteq = new Intent(ListaIndicesDispRemoto.this, ActivityEntradaManualITE.class);
                            startActivity(iteq);
                            break;
                        case 3: //ITE - ÍNDICE DE TEMPERATURA EFETIVA.

                            ListaIndices.tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());

                            Intent itef = new Intent(ListaIndicesDispRemoto.this, ActivityEntradaManualITEF.class);
                            startActivity(itef);
                            break;
                        case 4: //IBUTG - ÍNDICE DE BULBO ÚMIDO TERMÔMETRO DE GLOBO.

                            ListaIndices.tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                            ListaIndices.tempGloboDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempGlobo());

                            Intent ibutg = new Intent(ListaIndicesDispRemoto.this, ActivityEntradaManualIBUTG.class);
                            startActivity(ibutg);
                            break;
                        case 5: //ICE - ÍNDICE DE CONFORTO EQUATORIAL.

                            ListaIndices.tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());

                            Intent ice = new Intent(ListaIndicesDispRemoto.this, ActivityEntradaManualICE.class);
                            startActivity(ice);
                            break;
                        // ICT copies globe temperature and humidity but not air temperature.
                        case 6: //ICT - ÍNDICE DE CARGA TÉRMICA.

                            ListaIndices.tempGloboDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempGlobo());

                            ListaIndices.umidRelDispRemoto = decimalFormat.format(DataArrayLists.getAvrUmidRel());

                            Intent ict = new Intent(ListaIndicesDispRemoto.this, ActivityEntradaManualICT.class);
                            startActivity(ict);
                            break;
                        default:

                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Only setup errors reach this catch. The title is a fixed string, not taken from
            // resources.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(ListaIndicesDispRemoto.this);
            builder1.setPositiveButton("OK", null);
            builder1.setTitle("Error");
            builder1.setMessage(e.toString());
            builder1.show();
        }
    }
}
