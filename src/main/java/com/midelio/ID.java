package com.midelio;

/**
 * Classe para cálculo do ID
 * Índice de Desconforto
 * 
 */
public class ID {
	
	/** Variáveis do ID. */
	private static double resID;
	/**
	 * Static and shared, so the most recent ID construction overwrites the inputs and the result.
	 */
	private static double tempAr_;
	private static double umdRel_;
	
	/** Construtor para calculo do ID, baseado no construtor do TPO. */
	public ID (double _tempAr_, double _umdRel_){
		setTempAr_(_tempAr_);
		setUmdRel_(_umdRel_);
		// The dew point is built from the values just stored, so both setters must run first.
		TempPontoMidelio midelio = new TempPontoMidelio(getTempAr_(), getUmdRel_());
		// Example: ar 25 and midelio 20 give 0.99*25 + 0.36*20 + 41.5 = 24.75 + 7.2 + 41.5 =
		// 73.45.
		setResID(0.99*getTempAr_() + 0.36*midelio.getTempMidelio() + 41.5 );
	}

	/**
	 * Retorna resultado do ID.
	 * @return resID - Valor do ID.
	 */
	public static double getResID() {
		return resID;
	}

	/**
	 * Atualiza valor do resultado do ID.
	 * @param resID - Valor do ID.
	 */
	public static void setResID(double resID) {
		ID.resID = resID;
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
	 * @param _tempAr_ - Temperatura do ar.
	 */
	public static void setTempAr_(double _tempAr_) {
		ID.tempAr_ = _tempAr_;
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
	 * @param _umdRel_ - Umidade relativa do ar.
	 */
	public static void setUmdRel_(double _umdRel_) {
		ID.umdRel_ = _umdRel_;
	}

}
