package com.midelio;

import android.content.Context;

/**
 * Classe para cálculo dos limites de Trabalho e Descanso dos humanos.
 * 
 */
public class IBUTGHumanos {
	
	private Context context;
	public IBUTGHumanos(Context _context){
		this.context = _context;
	}
	
	/** Horários recomendados para atividades de trabalho
	 * META: índice de IBUTG até 30 
	 * */
	public String getLimIBUTGHumanos1(){
		// Reads the static IBUTG result, so an IBUTG must be built first. If none was built, the
		// value is 0.0 and gives continuous work. Each band starts right above the last one's
		// limit, so a value such as 30.05 has a band, and anything above the last band returns the
		// "not permitted" label.
		if (IBUTG.getResIBUTG() <= 30){
			// Trabalho contínuo
			return getTrabalhoContinuo();
		} else if (IBUTG.getResIBUTG() > 30 && IBUTG.getResIBUTG() <= 30.6){
			// 45min trabalho e 15min descanso
			return getTrabalho45();
		} else if (IBUTG.getResIBUTG() > 30.6 && IBUTG.getResIBUTG() <= 31.4){
			// 30min trabalho e 30min descanso
			return getTrabalho30();
		} else if (IBUTG.getResIBUTG() > 31.4 && IBUTG.getResIBUTG() <= 32.2){
			// 15min trabalho e 45min descanso
			return getTrabalho15();
		} else
			return getNaoTrabalho();
	}
	
	/** Horários recomendados para atividades de trabalho
	 * META: índice de IBUTG até 26,7 
	 */
	public String getLimIBUTGHumanos2(){
		// Same banding as getLimIBUTGHumanos1 with lower limits: continuous work up to 26.7, and
		// no work above 31.1.
		if (IBUTG.getResIBUTG() <= 26.7){
			// Trabalho contínuo
			return getTrabalhoContinuo();
		} else if (IBUTG.getResIBUTG() > 26.7 && IBUTG.getResIBUTG() <= 28.0){
			// 45min trabalho e 15min descanso
			return getTrabalho45();
		} else if (IBUTG.getResIBUTG() > 28.0 && IBUTG.getResIBUTG() <= 29.4){
			// 30min trabalho e 30min descanso
			return getTrabalho30();
		} else if (IBUTG.getResIBUTG() > 29.4 && IBUTG.getResIBUTG() <= 31.1){
			// 15min trabalho e 45min descanso
			return getTrabalho15();
		} else
			return getNaoTrabalho();
	}

	/** Horários recomendados para atividades de trabalho
	 * META: índice de IBUTG até 25 
	 **/
	public String getLimIBUTGHumanos3(){
		// Lowest limits of the three: continuous work up to 25.0, and no work above 30.
		if (IBUTG.getResIBUTG() <= 25.0){
			// Trabalho contínuo
			return getTrabalhoContinuo();
		} else if (IBUTG.getResIBUTG() > 25.0 && IBUTG.getResIBUTG() <= 25.9){
			// 45min trabalho e 15min descanso
			return getTrabalho45();
		} else if (IBUTG.getResIBUTG() > 25.9 && IBUTG.getResIBUTG() <= 27.9){
			// 30min trabalho e 30min descanso
			return getTrabalho30();
		} else if (IBUTG.getResIBUTG() > 27.9 && IBUTG.getResIBUTG() <= 30){
			// 15min trabalho e 45min descanso
			return getTrabalho15();
		} else
			return getNaoTrabalho();
	}
	
	/**
	 * These labels come from the Context resources, so the text follows the device locale.
	 */
	public String getTrabalhoContinuo(){
		return this.context.getString(R.string.titulo_ibutg_trabalho_continuo);
	}
	
	public String getTrabalho45(){
		return this.context.getString(R.string.titulo_ibutg_45trabalho_15descanso);
	}
	
	public String getTrabalho30(){
		return this.context.getString(R.string.titulo_ibutg_30trabalho_30descanso);
	}
	
	public String getTrabalho15(){
		return this.context.getString(R.string.titulo_ibutg_15trabalho_45descanso);
	}
	
	public String getNaoTrabalho(){
		return this.context.getString(R.string.titulo_ibutg_trabalho_nao_permitido);
	}
}
