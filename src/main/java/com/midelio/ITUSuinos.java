package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo do ITU e definição dos delimitadores dos sintomas
 * de calor em Suínos.
 * 
 *
 */
public class ITUSuinos {
	
	private Context context;
	public ITUSuinos(Context _context){
		this.context = _context;
	}

	/** Classifica o ITU em faixas de estresse por calor para suínos. */
	public String getLimiteITUSuinos(){
		// Here 74 itself counts as comfort. The bands are ≤74, (74,79), [79,84) and ≥84, and NaN
		// falls to the emergency branch.
		if(ITU.getResITU() <= 74){
			ResultIndTempUmid.setColorResult("#008000");
			ResultIndTempUmid.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
			
		} else if (ITU.getResITU() < 79){
			ResultIndTempUmid.setColorResult("#FF9800");
			ResultIndTempUmid.setCondition_color(1);
			return this.context.getString(R.string.titulo_estresse_calor_alerta);
			
		} else if (ITU.getResITU() < 84){
			ResultIndTempUmid.setColorResult("#FF9800");
			// The danger band keeps the orange hex color but uses index 3, the same index as
			// emergency.
			ResultIndTempUmid.setCondition_color(3);
			return this.context.getString(R.string.titulo_estresse_calor_perigo);
			
		} else {
			ResultIndTempUmid.setColorResult("#F44336");
			ResultIndTempUmid.setCondition_color(3);
			return this.context.getString(R.string.titulo_estresse_calor_emergencia);
		}
	}
}
