package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo do ITGU e definição dos delimitadores dos sintomas
 * de calor em Bovinos.
 * 
 *
 */
public class ITGUBovinos {
	
	private Context context;
	public ITGUBovinos(Context _context){
		this.context = _context;
	}
	
	/** Classifica o ITGU em faixas de estresse por calor para bovinos. */
	public String getLimiteITGUBovinos(){
		// A bands are [0,74) comfort, [74,79) mild, and [79,84) danger. Values from 84 up, and
		// NaN, get the perigo_null label with the same color index 2 as danger.
		if(ITGU.getResITGU() < 74){
			ResultIndTempGlobo.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITGU.getResITGU() >= 74 && ITGU.getResITGU() < 79){
			ResultIndTempGlobo.setCondition_color(1);
			return this.context.getString(R.string.titulo_estresse_calor_leve);
		} else if (ITGU.getResITGU() >= 79 && ITGU.getResITGU() < 84){
			ResultIndTempGlobo.setCondition_color(2);
			return this.context.getString(R.string.titulo_estresse_calor_perigo);
		}
		else{
			ResultIndTempGlobo.setCondition_color(2);
			return this.context.getString(R.string.titulo_estresse_calor_perigo_null);
		}
	}
}
