/*
 * Classifies the static ITGU result for poultry by age: a week count picks one of three comfort
 * ranges, and each range method writes a color code of 0, 2 or 3 into ResultIndTempGloboAves
 * before returning the label. It also holds shared static state, a poultry flag and a color
 * string.
 */
package com.midelio;

import android.content.Context;

public class ITGUAves {

/** Indica se o ITGU foi calculado para aves. */
public static boolean status = false;

static boolean isStatus() {
	return status;
}

/**
 * The ITGU constructors set it true for the form that takes weeks of life and false for the
 * three-argument form, so it reflects only the latest ITGU built.
 */
static void setStatus(boolean status) {
	ITGUAves.status = status;
}

private Context context;
	ITGUAves(Context _context){
		this.context = _context;
	}
	
	/**
	 * Desenvolve o cálculo para condições ITGU em aves
	 * conforme a idade.
	 */
	String getLimiteITGUAves(int idade){
		/** Semanas de Vida/2semanas/3semanas */
		if (idade == 1){
			return limITGUAves1Sem();
		} else if (idade == 2){
			return limITGUAves2Sem();
		} else {
			// Any value other than 1 or 2, such as 3, 0 or a negative count, takes this third
			// table.
			return limITGUAves15Dias();
		}
	}

	private String limITGUAves1Sem(){
		// Both bounds are inclusive: 74.8 and 81.3 are comfort, 74.79 is cold stress with code 2
		// and 81.31 is heat stress with code 3.
		if (ITGU.getResITGU() >= 74.8 && ITGU.getResITGU() <= 81.3){
			ResultIndTempGloboAves.setCondition_color(0);
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITGU.getResITGU() < 74.8){
			ResultIndTempGloboAves.setCondition_color(2);
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITGU.getResITGU() > 81.3){
			ResultIndTempGloboAves.setCondition_color(3);
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			// Only a NaN result gets here, because every comparison with NaN is false; it is then
			// reported as comfort.
			ResultIndTempGloboAves.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITGUAves2Sem(){
		if (ITGU.getResITGU() >= 71.0 && ITGU.getResITGU() <= 76.2){
			ResultIndTempGloboAves.setCondition_color(0);
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITGU.getResITGU() < 71.0){
			ResultIndTempGloboAves.setCondition_color(2);
	        // Unlike the other two tables, a low value here gives the cold-discomfort label, still
	        // with code 2.
	        return this.context.getString(R.string.titulo_desconforto_frio);
		} else if (ITGU.getResITGU() > 76.2){
			ResultIndTempGloboAves.setCondition_color(3);
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempGloboAves.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}
	
	private String limITGUAves15Dias(){
		if (ITGU.getResITGU() >= 67.7 && ITGU.getResITGU() <= 72.1){
			ResultIndTempGloboAves.setCondition_color(0);
	        return this.context.getString(R.string.titulo_conforto_termico);
		} else if (ITGU.getResITGU() < 67.7){
			ResultIndTempGloboAves.setCondition_color(2);
	        return this.context.getString(R.string.titulo_estresse_frio);
		} else if (ITGU.getResITGU() > 72.1){
			ResultIndTempGloboAves.setCondition_color(3);
	        return this.context.getString(R.string.titulo_estresse_calor);
		} else {
			ResultIndTempGloboAves.setCondition_color(0);
			return this.context.getString(R.string.titulo_conforto_termico);
		}
	}

	/** Cor global do resultado. */
	private static String colorResult = "#F44336";
	public static void setColorResult(String _color){
		colorResult = _color;
	}
	public static String getColorResult(){
		return colorResult;
	}
	
}
