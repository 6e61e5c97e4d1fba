package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo do ITU e definição dos delimitadores dos sintomas
 * de calor em Bovinos.
 * 
 *
 */
public class ITUBovinos {
	
	private Context context;
	public ITUBovinos(Context _context){
		this.context = _context;
	}

	/** Classifica o ITU em faixas de estresse por calor para bovinos. */
	public String getLimiteITUBovinos(){
		// Each branch tests only its upper limit, because the earlier branches already excluded
		// lower values. Reordering the branches would change the results. The bands are <72,
		// [72,79), [79,89), [89,98] and >98.
		if(ITU.getResITU() < 72){
			// Both the hex color and the index are set. Mild and moderate share orange and index
			// 1; severe and above share red and index 3.
			ResultIndTempUmid.setColorResult("#008000");
			ResultIndTempUmid.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
			
		} else if (ITU.getResITU() < 79){
			ResultIndTempUmid.setColorResult("#FF9800");
			ResultIndTempUmid.setCondition_color(1);
			return this.context.getString(R.string.titulo_estresse_calor_brando);
			
		} else if (ITU.getResITU() < 89){
			ResultIndTempUmid.setColorResult("#FF9800");
			ResultIndTempUmid.setCondition_color(1);
			return this.context.getString(R.string.titulo_estresse_calor_moderado);
			
		} else if (ITU.getResITU() <= 98){
			ResultIndTempUmid.setColorResult("#F44336");
			ResultIndTempUmid.setCondition_color(3);
			return this.context.getString(R.string.titulo_estresse_calor_severo);
			
		} else {
			ResultIndTempUmid.setColorResult("#F44336");
			ResultIndTempUmid.setCondition_color(3);
			return this.context.getString(R.string.titulo_estresse_calor_perigo_null);
		}
	}
}
