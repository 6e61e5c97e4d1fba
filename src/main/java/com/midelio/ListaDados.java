/*
 * Builds one row per reading by pairing, at each index, the entry of DataArrayLists' calendar list
 * with its presentation text. The rows are shown in a plain list, and a button opens
 * ListaIndicesDispRemoto.
 */
package com.midelio;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the readings received from the portable device, each with its time, and opens the index
 * list computed from their averages.
 */
public class ListaDados extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lista_dados);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ArrayList<String> dados = new ArrayList<>();
        // The presentation list sets the count, so the calendar list must have at least as many
        // entries.
        for (int i = 0; i < DataArrayLists.getArrayPresentation().size(); i++) {
            // The two strings are joined with no separator, so any spacing must come from the
            // stored text.
            dados.add(DataArrayLists.getArrayListCalendar().get(i) + DataArrayLists.getArrayPresentation().get(i));
        }
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dados));

        Button buttonIndices = (Button) findViewById(R.id.bt_indices_disp_remoto);
        buttonIndices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ListaDados.this, ListaIndicesDispRemoto.class));
            }
        });
    }
}
