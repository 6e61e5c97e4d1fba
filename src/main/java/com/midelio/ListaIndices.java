/*
 * Lists the thermal-comfort indices for the species code returned by
 * DefineIndividuo.getIndividuo(). When a row is tapped, it routes to the screen that handles that
 * index. Row labels are added in a fixed order per species, and the click handler maps each
 * position back to an index with a second switch on the same code, so the two switches must stay
 * in step. A tap leads to a manual-entry screen, to InterpolationInput when isInterpolation is
 * set, or to a result screen after computing the index from DataArrayLists averages. Values reach
 * the next screen through public static fields, not Intent extras.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Apart from the formatter it holds no instance state; whatever the next screen needs is written
 * to public static fields, here or in other classes, just before startActivity.
 */
public class ListaIndices extends AppCompatActivity {

    /**
     * Read in two places: when onCreate builds the human list, where true drops the IBUTG row, and
     * on every tap, where true sends each index of species 0 to 3 to InterpolationInput. Nothing
     * in this class assigns it, so it holds whatever other code set before this screen opened.
     */
    public static boolean isInterpolation = false;

    /**
     * Keeps at most two fraction digits and drops trailing zeros, always with a '.', as the entry
     * screens parse these strings: 25.456 becomes "25.46" and 30.0 becomes "30" in every locale.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * These hold formatted averages for the manual-entry screens. They start empty and are filled
     * only on taps made while BluetoothActivity.dataFromPortableDevice is true, each index writing
     * just the variables it copies: ITE writes air temperature, ICT writes globe temperature and
     * humidity. Nothing in this class clears them, so a value from an earlier tap remains until it
     * is overwritten. ListaIndicesDispRemoto also writes these same fields.
     */
    public static String tempArDispRemoto = "";
    public static String tempGloboDispRemoto = "";
    public static String umidRelDispRemoto = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ListaIndicesDispRemoto inflates this same layout and looks up the same listView id.
        setContentView(R.layout.activity_lista_indices);

        // Trava a orientação da Activity para ficar sempre na vertical:
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The order in which labels are added fixes the positions that onItemClick switches on, so
        // reordering or inserting a row here needs the same change in the handler.
        final ArrayList values = new ArrayList();
        final ListView listView = (ListView) findViewById(R.id.listView);

        // The case labels mark codes 0 to 3 as humans, birds, cattle and pigs; any other code gets
        // the same ITU and ITGU rows as cattle and pigs.
        switch (DefineIndividuo.getIndividuo()) {
            case 0: // HUMANOS.

                values.add(getResources().getString(R.string.nome_ite));

                // With no braces this condition guards only the IBUTG add, and the blank line does
                // not change that, so ID and ICT are always added. The human list is therefore
                // [ITE, IBUTG, ID, ICT] normally and [ITE, ID, ICT] in interpolation mode, which
                // moves ID to position 1 and ICT to position 2.
                if (!isInterpolation)

                    values.add(getResources().getString(R.string.nome_ibutg));

                values.add(getResources().getString(R.string.nome_id));
                values.add(getResources().getString(R.string.nome_ict));

                break;
            // Birds get three rows, so positions 0 to 2 are ITU, ITGU and THVI.
            case 1: // AVES.

                values.add(getResources().getString(R.string.nome_itu));
                values.add(getResources().getString(R.string.nome_itgu));
                values.add(getResources().getString(R.string.nome_thvi));

                break;
            // Cattle and pigs show identical rows. The click handler tells them apart only by
            // species code, which picks ITUBovinos/ITGUBovinos or ITUSuinos/ITGUSuinos.
            case 2: // BOVINOS

                values.add(getResources().getString(R.string.nome_itu));
                values.add(getResources().getString(R.string.nome_itgu));

                break;
            case 3: //SUINOS

                values.add(getResources().getString(R.string.nome_itu));
                values.add(getResources().getString(R.string.nome_itgu));

                break;
            default:

                values.add(getResources().getString(R.string.nome_itu));
                values.add(getResources().getString(R.string.nome_itgu));

                break;
        }

        // This try covers only building the adapter and installing the listener. onItemClick runs
        // later, on each tap and outside this block, so an exception thrown while routing a tap is
        // not reported by the dialog below.
        try {
            // Definindo o layout utilizado pela ListView:
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, values);

            listView.setAdapter(adapter);

            // Define o modo com que os itens vão se comportar:
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            // Each tap re-reads the species code instead of remembering which list was built, then
            // branches on position. Within every index the order is the same: copy or compute the
            // values, set any static the next screen reads, then startActivity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    switch (DefineIndividuo.getIndividuo()) {

                        case 0: // HUMANOS.

                            switch (position) {
                                case 0: //ITE - ÍNDICE DE TEMPERATURA EFETIVA.

                                    // For indices entered by hand, device data only pre-fills
                                    // text. An average of 31.999 becomes "32" and 123.4 stays
                                    // "123.4", since "##" does not cap the integer digits. The
                                    // same screen opens whether or not data arrived.
                                    if (BluetoothActivity.dataFromPortableDevice) { // Se os dados foram recebidos por dispositivo móvel, as variáveis climáticas são repassadas para a tela de entrada manual.

                                        tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                                    }

                                    if (!isInterpolation) {

                                        Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITEF.class);
                                        startActivity(intent);

                                    } else {

                                       // Every interpolation tag in this handler ends in the
                                       // species letter, H, A, B or S, and each branch writes its
                                       // own tag before starting InterpolationInput.
                                       InterpolationSensorsDataInput.indiceIndividuo = "ITEF_H";

                                       Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                       startActivity(intent);
                                    }

                                    break;
                                // In interpolation mode this position holds the ID row, because
                                // the IBUTG row was left out when the list was built, so this
                                // branch tags the request "ID_H".
                                case 1: //IBUTG - ÍNDICE DE BULBO ÚMIDO TERMÔMETRO DE GLOBO.

                                    if (BluetoothActivity.dataFromPortableDevice) { // Se os dados foram recebidos por dispositivo móvel, as variáveis climáticas são repassadas para a tela de entrada manual.

                                        tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                                        // IBUTG copies air and globe temperature but not humidity.
                                        tempGloboDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempGlobo());
                                    }
                                    if (!isInterpolation) {

                                        Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualIBUTG.class);
                                        startActivity(intent);

                                    } else {

                                        InterpolationSensorsDataInput.indiceIndividuo = "ID_H";
                                        // No other branch in this class writes
                                        // InterpolationResult.tipo_Indice, so after any other
                                        // interpolation tap it keeps its earlier value.
                                        InterpolationResult.tipo_Indice = "ID_H";

                                        Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                        startActivity(intent);
                                    }

                                    break;
                                // This position is ID only in the four-row list; in interpolation
                                // mode it is the ICT row, so the interpolation branch tags
                                // "ICT_H".
                                case 2: //ID - ÍNDICE DE DESCONFORTO.
                                    // Here device data computes the index at once instead of
                                    // pre-filling a form, but only outside interpolation mode.
                                    // With interpolation on, the request goes to
                                    // InterpolationInput even if device data exists.
                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        // The ID object is not kept, so whatever it contributes
                                        // comes from its constructor. It is built from the
                                        // averages before IDHumanos produces the limit text.
                                        new ID(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrUmidRel());

                                        // The text is stored in a static on ResultIndTempUmid
                                        // before that screen starts, which is how the screen
                                        // receives it.
                                        ResultIndTempUmid.setResultTextIndice(new IDHumanos(ListaIndices.this).getLimIDHumanos());

                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempUmid.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            // Without device data, the discomfort index shares
                                            // ActivityEntradaManualITU with the animal ITU rows.
                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ICT_H";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                // Reached only through the four-row list built while
                                // isInterpolation was false, where position 3 is ICT.
                                case 3: //ICT - ÍNDICE DE CARGA TÉRMICA.
                                    if (BluetoothActivity.dataFromPortableDevice) { // Se os dados foram recebidos por dispositivo móvel, as variáveis climáticas são repassadas para a tela de entrada manual.
                                        // ICT copies globe temperature and humidity but not air
                                        // temperature.
                                        tempGloboDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempGlobo());
                                        umidRelDispRemoto = decimalFormat.format(DataArrayLists.getAvrUmidRel());
                                    }
                                    if (!isInterpolation) {

                                        Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualICT.class);
                                        startActivity(intent);

                                    } else {

                                        // This tag is the literal four-letter string, not a null
                                        // reference.
                                        InterpolationSensorsDataInput.indiceIndividuo = "NULL";

                                        Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                        startActivity(intent);
                                    }

                                    break;
                                default:

                                    break;
                            }

                            break;
                        case 1: // AVES.

                            switch (position) {
                                case 0: //ITU - ÍNDICE DE TEMPERATURA E UMIDADE.
                                    // Birds' ITU follows the same direct route as the human ID
                                    // row, but with ITU and ITUAves.
                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        new ITU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrUmidRel());

                                        ResultIndTempUmid.setResultTextIndice(new ITUAves(ListaIndices.this).getLimiteITUAves(6));
                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempUmid.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ITU_A";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 1: //ITGU - ÍNDICE DE TEMPERATURA DE GLOBO NEGRO E UMIDADE.

                                    // All three averages are copied here, whereas ITE and THVI
                                    // copy only air temperature.
                                    if (BluetoothActivity.dataFromPortableDevice) { // Se os dados foram recebidos por dispositivo móvel, as variáveis climáticas são enviadas para os objetos na activity do resultado.

                                        tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                                        tempGloboDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempGlobo());
                                        umidRelDispRemoto = decimalFormat.format(DataArrayLists.getAvrUmidRel());
                                    }
                                    if (!isInterpolation) {

                                        // Birds have their own ITGU entry screen; cattle and pigs
                                        // share ActivityEntradaManualITGU when no device data is
                                        // present.
                                        Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITGUAves.class);
                                        startActivity(intent);

                                    } else {

                                        InterpolationSensorsDataInput.indiceIndividuo = "ITGU_A";

                                        Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                        startActivity(intent);
                                    }

                                    break;
                                case 2: //THVI - VALORES DE ALERTA.

                                    if (BluetoothActivity.dataFromPortableDevice) { // Se os dados foram recebidos por dispositivo móvel, as variáveis climáticas são repassadas para a tela de entrada manual.

                                        tempArDispRemoto = decimalFormat.format(DataArrayLists.getAvrTempAr());
                                    }

                                    if (!isInterpolation) {

                                        Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualTHVI.class);
                                        startActivity(intent);

                                    } else {

                                        InterpolationSensorsDataInput.indiceIndividuo = "THVI_A";

                                        Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                        startActivity(intent);
                                    }

                                    break;
                                default:

                                    break;
                            }

                            break;
                        // For cattle, both rows can be computed directly from device data, unlike
                        // the human and bird ITGU rows, which only pre-fill forms.
                        case 2: // BOVINOS

                            switch (position) {
                                case 0: //ITU_BOVINOS.

                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        new ITU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrUmidRel());

                                        ResultIndTempUmid.setResultTextIndice(new ITUBovinos(ListaIndices.this).getLimiteITUBovinos());
                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempUmid.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ITU_B";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 1: //ITGU_BOVINOS.

                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        // ITGU takes three averages, and its result goes to
                                        // ResultIndTempGlobo rather than ResultIndTempUmid, which
                                        // the temperature-humidity indices use.
                                        new ITGU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrTempGlobo(), DataArrayLists.getAvrUmidRel());

                                        ResultIndTempGlobo.setResultTextIndice(new ITGUBovinos(ListaIndices.this).getLimiteITGUBovinos());
                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempGlobo.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITGU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ITGU_B";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                default:

                                    break;
                            }

                            break;
                        // Pigs follow the cattle branches step for step; only the limit classes
                        // ITUSuinos and ITGUSuinos and the "_S" tags differ.
                        case 3: // SUINOS

                            switch (position) {
                                case 0: //ITU_SUINOS.

                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        new ITU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrUmidRel());

                                        ResultIndTempUmid.setResultTextIndice(new ITUSuinos(ListaIndices.this).getLimiteITUSuinos());
                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempUmid.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ITU_S";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                case 1: //ITGU_SUINOS.

                                    if (BluetoothActivity.dataFromPortableDevice && !isInterpolation) { // Se os dados foram recebidos por dispositivo móvel, os índices devem ser calculados diretamente, fora da interpolação:
                                        new ITGU(DataArrayLists.getAvrTempAr(), DataArrayLists.getAvrTempGlobo(), DataArrayLists.getAvrUmidRel());

                                        ResultIndTempGlobo.setResultTextIndice(new ITGUSuinos(ListaIndices.this).getLimiteITGUSuinos());
                                        Intent intent = new Intent(ListaIndices.this, ResultIndTempGlobo.class);
                                        startActivity(intent);
                                    } else {
                                        if (!isInterpolation) {

                                            Intent intent = new Intent(ListaIndices.this, ActivityEntradaManualITGU.class);
                                            startActivity(intent);
                                        } else {

                                            InterpolationSensorsDataInput.indiceIndividuo = "ITGU_S";

                                            Intent intent = new Intent(ListaIndices.this, InterpolationInput.class);
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                default:

                                    break;
                            }

                            break;
                        // Taps under any other species code take no action.
                        default:

                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Shows the exception's toString as the message under a localized title. The OK button
            // has no listener, so it only dismisses the dialog.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(ListaIndices.this);
            builder1.setPositiveButton("OK", null);
            builder1.setTitle(getResources().getString(R.string.titulo_alertdialog_erro));
            builder1.setMessage(e.toString());
            builder1.show();
        }
    }

    /**
     * Consumes the settings item by returning true without further action; every other item goes
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
