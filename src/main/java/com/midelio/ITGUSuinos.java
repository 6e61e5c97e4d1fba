package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo do ITGU e definição dos delimitadores dos sintomas
 * de calor em Suínos.
 * 
 *
 */
public class ITGUSuinos {
	
	private Context context;
	public ITGUSuinos(Context _context){
		this.context = _context;
	}
	
	/** Classifica o ITGU em faixas de conforto e calor para suínos. */
	public String getLimiteITGUSuinos(){
		// The bands are below 72 for comfort, 72 up to but not including 81.1 for discomfort, and
		// 81.1 or more for stress. NaN falls to the stress branch.
		if(ITGU.getResITGU() < 72){
			ResultIndTempGloboSuinos.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITGU.getResITGU() >= 72 && ITGU.getResITGU() < 81.1){
			ResultIndTempGloboSuinos.setCondition_color(1);
			return this.context.getString(R.string.titulo_desconforto_calor);
		} else {
			ResultIndTempGloboSuinos.setCondition_color(2);
			return this.context.getString(R.string.titulo_estresse_calor);
		}
	}
}
