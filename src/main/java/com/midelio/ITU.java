package com.midelio;

/**
 * Classe para cálculo do ITU
 * Índice de Temperatura de Umidade.
 * 
 */
public class ITU {

	/** Variáveis do ITU. */
	private static double resITU;
	private static double tempAr_;
	private static double umdRel_;

	ITU (double _tempAr_, double _umdRel_){
		setTempAr_(_tempAr_);
		setUmdRel_(_umdRel_);

		/** Diferentes algoritmos utilizados para cada espécie animal. */
		switch (DefineIndividuo.getIndividuo()){
			// The formula is chosen by DefineIndividuo.getIndividuo(). A value outside 1 to 3
			// leaves resITU from the previous calculation. Example for case 1: ar 30 and umidade
			// 60 give 24 + 9.42 + 46.3 = 79.72.
			case 1:
				setResITU(0.8 * getTempAr_()
						+ (getUmdRel_() * (getTempAr_() - 14.3)) / 100 + 46.3);
				break;
			case 2:
				// Converts °C to °F first. Example: ar 30 and umidade 60 give 86 − (0.55 − 0.33) *
				// (86 − 58) = 86 − 6.16 = 79.84.
				setResITU(1.8*getTempAr_() + 32
						- ((0.55 - 0.55 * (getUmdRel_() / 100)) * (1.8*getTempAr_() + 32 - 58)));
				break;
			case 3:
				// Example: umidade 60 and ar 30 give 37.8 + 35.1 + 32 = 104.9.
				setResITU(0.63 * getUmdRel_() + 1.17 * getTempAr_() + 32);
				break;
		}
	}

	/**
	 * Retorna resultado do ITU.
	 * @return resITU - Valor do ITU.
	 */
	public static double getResITU() {
		return resITU;
	}

	/**
	 * Atualiza valor do resultado do ITU.
	 * @param resITU - Valor do ITU.
	 */
	public static void setResITU(double resITU) {
		ITU.resITU = resITU;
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
		ITU.tempAr_ = _tempAr_;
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
		ITU.umdRel_ = _umdRel_;
	}

}
