/*
 * Classifies the static ITU result for poultry by age in weeks: a switch picks one of six comfort
 * windows, and each window method stores a color code of 0, 2 or 3 in ResultIndTempUmid before
 * returning the label. An ITU must be built first, since its result is read from shared static
 * state, and the code field written here is also written by the bovine and swine classifiers.
 */
package com.midelio;

import android.content.Context;

public class ITUAves {
	
	private Context context;
	ITUAves(Context _context){
		this.context = _context;
	}
	
	/**
	 * Desenvolve o cálculo para condições ITU em aves
	 * conforme as semanas de vida.
	 */
	public String getLimiteITUAves(int idade){
		/** Semanas de Vida/2semanas/3semanas */
		switch (idade){
			case 1:
				return limITUAves1Sem();
			case 2:
				return limITUAves2Sem();
			case 3:
				return limITUAves3Sem();
			case 4:
				return limITUAves4Sem();
			case 5:
				return limITUAves5Sem();
			// Every week count outside 1 to 5 lands here, so 6 and 7 share this table, and so do
			// 0, negative counts and anything above 7.
			default:
				return limITUAves6ou7Sem();
		}
	}
	
	/**
	 * The comfort window is inclusive on both ends; below it gives code 2 with the cold-stress
	 * label, above it code 3 with the heat-stress label, and the other window methods follow the
	 * same pattern.
	 */
	private String limITUAves1Sem(){
		if (ITU.getResITU() >= 72.4 && ITU.getResITU() <= 80){
			ResultIndTempUmid.setCondition_color(0);
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 72.4){
			ResultIndTempUmid.setCondition_color(2);
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 80){
			ResultIndTempUmid.setCondition_color(3);
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			// Only a NaN result gets here, since every comparison with NaN is false; it is then
			// reported as comfort.
			ResultIndTempUmid.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITUAves2Sem(){
		// The upper bound drops by 4 per week (80, 76, 72, 68, 64), so one result shifts as birds
		// age: 70 is cold stress at week 1, comfort at weeks 2 and 3, and heat stress at week 4.
		if (ITU.getResITU() >= 68.4 && ITU.getResITU() <= 76){
			ResultIndTempUmid.setCondition_color(0);
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 68.4){
			ResultIndTempUmid.setCondition_color(2);
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 76){
			ResultIndTempUmid.setCondition_color(3);
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempUmid.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITUAves3Sem(){
		if (ITU.getResITU() >= 64.5 && ITU.getResITU() <= 72){
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 64.5){
			ResultIndTempUmid.setCondition_color(2); /** Desoconforto frio */
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 72){
			ResultIndTempUmid.setCondition_color(3); /** Desconforto calor */
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITUAves4Sem(){
		if (ITU.getResITU() >= 60.5 && ITU.getResITU() <= 68.0){
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 60.5){
			ResultIndTempUmid.setCondition_color(2); /** Desoconforto frio */
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 68.0){
			ResultIndTempUmid.setCondition_color(3); /** Desconforto calor */
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITUAves5Sem(){
		// From week 5 the lower bound stops falling: 56.6 is shared with the last table, which
		// lowers only the upper bound, to 60.
		if (ITU.getResITU() >= 56.6 && ITU.getResITU() <= 64.0){
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 56.6){
			ResultIndTempUmid.setCondition_color(2); /** Desoconforto frio */
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 64.0){
			ResultIndTempUmid.setCondition_color(3); /** Desconforto calor */
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}

	private String limITUAves6ou7Sem(){
		// This window is only 3.4 wide, so 62, for example, is comfort at week 5 but heat stress
		// with code 3 at week 6 or later.
		if (ITU.getResITU() >= 56.6 && ITU.getResITU() <= 60.0){
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITU.getResITU() < 56.6){
			ResultIndTempUmid.setCondition_color(2); /** Desoconforto frio */
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITU.getResITU() > 60.0){
			ResultIndTempUmid.setCondition_color(3); /** Desconforto calor */
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempUmid.setCondition_color(0); /** Conforto térmico */
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
}
