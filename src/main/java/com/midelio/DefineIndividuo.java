/*
 * Lets the user choose the kind of subject whose comfort index will be worked out. The choice is
 * stored as a static int that DataArrayLists.calcIndex later switches on: list positions 0 to 3
 * store 0 to 3 and open ListaIndices, and positions 2 and 3 also pass a type string to
 * ActivityEntradaManualITGU. When ListaIndices.isInterpolation is set, a second list for absolute
 * data is shown; its choices store 100 or 101 and open InterpolationInput instead. An exception
 * during setup is shown in an alert dialog rather than ending the screen, and the options menu
 * leads to settings.
 */
package com.midelio;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DefineIndividuo extends AppCompatActivity {

    /**
     * Holds 0 to 3 from the subject list or 100 and 101 from the absolute-data list; being static,
     * it keeps the last choice across screens, and it is 0 before any choice is made.
     */
    private static int individuo;

    public static int getIndividuo() {
        return individuo;
    }

    public static void setIndividuo(int individuo) {
        DefineIndividuo.individuo = individuo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_define_individuo);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ArrayList<String> arrayListIndividuos = new ArrayList<>();
        ListView listViewIndividuos = (ListView)findViewById(R.id.listView_define_individuo);

        ArrayList<String> arrayListDadosAbsolutos = new ArrayList<>();
        ListView listViewDadosAbsolutos = (ListView)findViewById(R.id.listView_dados_absolutos);
        TextView textViewIndividuos = (TextView)findViewById(R.id.text_individuo);
        TextView textViewDadosAbsolutos = (TextView)findViewById(R.id.text_dados_absolutos);

        // The order of these adds fixes the click positions used in the switch below: humans 0,
        // poultry 1, cattle 2, swine 3.
        arrayListIndividuos.add(getResources().getString(R.string.define_ind_humanos));
        arrayListIndividuos.add(getResources().getString(R.string.define_ind_aves));
        arrayListIndividuos.add(getResources().getString(R.string.define_ind_bovinos));
        arrayListIndividuos.add(getResources().getString(R.string.define_ind_suinos));
        arrayListDadosAbsolutos.add(getResources().getString(R.string.edt_temp));

        try {

            listViewIndividuos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1,
                    arrayListIndividuos));
            // Only in interpolation mode are the two labels and the second list made visible and
            // given an adapter; otherwise they keep whatever state the layout gives them.
            if (ListaIndices.isInterpolation) {
                textViewIndividuos.setVisibility(View.VISIBLE);
                textViewDadosAbsolutos.setVisibility(View.VISIBLE);
                listViewDadosAbsolutos.setVisibility(View.VISIBLE);
                listViewDadosAbsolutos.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1,
                        arrayListDadosAbsolutos));
            }

            listViewIndividuos.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listViewIndividuos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each case stores the choice before starting ListaIndices, so the next screen
                    // reads the new value through getIndividuo.
                    switch (position) {
                        case 0:
                            DefineIndividuo.setIndividuo(0);
                            Intent intent0 = new Intent(DefineIndividuo.this, ListaIndices.class);
                            startActivity(intent0);
                            break;
                        case 1:
                            DefineIndividuo.setIndividuo(1);
                            Intent intent1 = new Intent(DefineIndividuo.this, ListaIndices.class);
                            startActivity(intent1);
                            break;
                        case 2:
                            DefineIndividuo.setIndividuo(2);
                            // Cattle and swine also record a type string for
                            // ActivityEntradaManualITGU; humans and poultry leave whatever value
                            // it already held.
                            ActivityEntradaManualITGU.setTipoIndividuo("BOVINO");
                            Intent intent2 = new Intent(DefineIndividuo.this, ListaIndices.class);
                            startActivity(intent2);
                            break;
                        case 3:
                            DefineIndividuo.setIndividuo(3);
                            ActivityEntradaManualITGU.setTipoIndividuo("SUINO");
                            Intent intent3 = new Intent(DefineIndividuo.this, ListaIndices.class);
                            startActivity(intent3);
                            break;
                    }
                }
            });

            listViewDadosAbsolutos.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listViewDadosAbsolutos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            // Codes 100 and 101 fall outside calcIndex's cases, so choosing
                            // absolute data there skips the comfort indices; the interpolation
                            // screens use indiceIndividuo instead.
                            DefineIndividuo.setIndividuo(100);
                            InterpolationSensorsDataInput.indiceIndividuo = "TEMPERATURA";
                            Intent intent100 = new Intent(DefineIndividuo.this, InterpolationInput.class);
                            startActivity(intent100);
                            break;
                        case 1:
                            DefineIndividuo.setIndividuo(101);
                            InterpolationSensorsDataInput.indiceIndividuo = "UMIDADE_RELATIVA";
                            // Humidity also raises the UMID_REL flag on InterpolationMapService;
                            // the temperature case does not touch it.
                            InterpolationMapService.UMID_REL = true;
                            Intent intent101 = new Intent(DefineIndividuo.this, InterpolationInput.class);
                            startActivity(intent101);
                            break;
                    }
                }
            });

        } catch (Exception e) {
            // The dialog shows the exception's own text, with an OK button that just closes it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setPositiveButton("OK", null);
            alertDialog.setTitle("Error");
            alertDialog.setMessage(e.toString());
            alertDialog.show();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated settings menu visible.
        getMenuInflater().inflate(R.menu.settings, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();

        switch (itemID) {
            // Only the settings item is handled; every item still goes on to the superclass, whose
            // result is returned.
            case R.id.settings:
                Intent intent = new Intent(this, SettingsActivityOneScreen.class);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
