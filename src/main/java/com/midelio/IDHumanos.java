/*
 * Turns the static ID result into one of five comfort labels and, as a side effect, stores a
 * matching code from 0 to 4 in ResultIndTempUmid, so an ID must be built first.
 */
package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo dos limites da Sensação de Conforto
 * para os humanos
 * 
 */
public class IDHumanos {
	
	private Context context;
	public IDHumanos(Context _context){
		this.context = _context;
	}
	
	/**
	 * Classifica a sensação térmica conforme o índice de Desconforto.
	 */
	public String getLimIDHumanos(){
		// Each band's lower bound is exclusive: 75 gives code 2, and 55 or less, including the 0.0
		// left if no ID was built, gives code 4.
		if (ID.getResID() > 80){
			ResultIndTempUmid.setCondition_color_human(0);
			return this.context.getString(R.string.titulo_estresse_calor);
		} 
		else if (ID.getResID() <= 80 && ID.getResID() > 75){
			ResultIndTempUmid.setCondition_color_human(1);
            return this.context.getString(R.string.titulo_desconforto_calor);
		}
		else if (ID.getResID() <= 75 && ID.getResID() > 60){
			ResultIndTempUmid.setCondition_color_human(2);
            return this.context.getString(R.string.titulo_conforto_termico);
        }
        else if (ID.getResID() <= 60 && ID.getResID() > 55){
        	ResultIndTempUmid.setCondition_color_human(3);
            return this.context.getString(R.string.titulo_desconforto_frio);   
        }
        else {
        	ResultIndTempUmid.setCondition_color_human(4);
            return this.context.getString(R.string.titulo_estresse_frio);   
        }
    }
}
