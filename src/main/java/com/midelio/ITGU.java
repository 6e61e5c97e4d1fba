package com.midelio;

/**
 * Classe para cálculo do ITGU
 * Índice de Temperatura de Globo Negro e Umidade.
 * 
 */
public class ITGU {
	
	/** Variáveis do ITGU. */
	private static double resITGU;
	/**
	 * Static and shared, so every construction or setter call replaces the values seen by all
	 * readers.
	 */
	private static double tempAr_;
	private static double umdRel_;
	private static double tempGlobo_;
	
	/** Variável para calculo de frio de acordo com o desenvolvimento do animal. */
	private static int semanasDeVida;

	/** Construtor para cálculo do ITGU em aves, com as semanas de vida. */
	public ITGU(double _tempAr_, double _tempGlobo_, double _umdRel_, int _semanas){
		setTempAr_(_tempAr_);
		setTempGlobo_(_tempGlobo_);
		setUmdRel_(_umdRel_);
		// ITGUCalc does not read semanasDeVida, so it may run before the weeks are stored.
		ITGUCalc();

		setSemanasDeVida(_semanas);
		
		/** Sinaliza que o ITGU foi calculado para aves. */
		ITGUAves.setStatus(true);

	}
	
	public ITGU(double _tempAr_, double _tempGlobo_, double _umdRel_){
		setTempAr_(_tempAr_);
		setTempGlobo_(_tempGlobo_);
		setUmdRel_(_umdRel_);

		ITGUCalc();

		/** O ITGU não é de aves: o resultado de suínos não deve usar a tabela de aves. */
		ITGUAves.setStatus(false);
	}

	/**
	 * Sets nothing, so the getters keep returning the values from the last calculation.
	 */
	public ITGU() {
	}

	public void ITGUCalc(){
		TempPontoMidelio midelio = new TempPontoMidelio(getTempAr_(), getUmdRel_());
		// Globe temperature takes the place of air temperature in the ID-style formula. Example:
		// globo 30 and midelio 20 give 30 + 7.2 + 41.5 = 78.7.
		setResITGU(getTempGlobo_() + 0.36 * midelio.getTempMidelio() + 41.5);
	}
	
	/**
	 * Retorna resultado do ITGU.
	 * @return resITGU - Valor do ITGU.
	 */
	public static double getResITGU() {
		return resITGU;
	}

	/**
	 * Atualiza valor do resultado do ITGU.
	 * @param resITGU - Valor do ITGU.
	 */
	public static void setResITGU(double resITGU) {
		ITGU.resITGU = resITGU;
	}

	/**
	 * Retorna valor da temperatura do ar.
	 * @return tempAr_ - Temperatura do ar.
	 */
	public static double getTempAr_() {
		return tempAr_;
	}

	/**
	 * Atualiza valor da temperatura do ar.
	 * @param tempAr_ - Temperatura do ar.
	 */
	public static void setTempAr_(double tempAr_) {
		ITGU.tempAr_ = tempAr_;
	}

	/**
	 * Retorna valor da temperatura do globo.
	 * @return tempGlobo_ - Temperatura do globo.
	 */
	public static double getTempGlobo_() {
		return tempGlobo_;
	}

	/**
	 * Atualiza valor da temperatura do globo.
	 * @param tempGlobo_ - Temperatura do globo.
	 */
	public static void setTempGlobo_(double tempGlobo_) {
		ITGU.tempGlobo_ = tempGlobo_;
	}

	/**
	 * Retorna valor da umidade relativa do ar.
	 * @return umdRel_ - Umidade relativa do ar.
	 */
	public static double getUmdRel_() {
		return umdRel_;
	}
	
	/**
	 * Atualiza valor da umidade relativa do ar.
	 * @param umdRel_ - Umidade relativa do ar.
	 */
	public static void setUmdRel_(double umdRel_) {
		ITGU.umdRel_ = umdRel_;
	}

	/**
	 * Retorna valor das semanas de vida.
	 * @return semanasDeVida - Semanas de vida.
	 */
	public static int getSemanasDeVida() {
		return semanasDeVida;
	}

	/**
	 * Atualiza valor das semanas de vida.
	 * @param semanasDeVida - Semanas de vida.
	 */
	public static void setSemanasDeVida(int semanasDeVida) {
		ITGU.semanasDeVida = semanasDeVida;
	}
	
}
