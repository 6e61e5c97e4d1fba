package com.midelio;

/**
 * Classe para cálculo do IBUTG
 * Índice de Bulbo Úmido e Termômetro de Globo
 * 
 */
public class IBUTG{
	
	/** Variáveis do IBUTG. */
	private static double resIBUTG;
	/**
	 * All fields are static and shared by every instance. Each construction overwrites the inputs
	 * and the result, and getResIBUTG returns whatever the last construction produced.
	 */
	private static double tempGlobo_;
	private static double tempAr_;
	private static double tempBulbUmido_;
	
	/** Constante conforme modelo de cálculo. */
	private final double A1 = 0.7;

	/**
	 * Construtor para cálculo sem carga solar.
	 * 
	 * @param _tempBulbUmido - Temperatura de Bulbo Úmido
	 * @param _tempGlobo - Temperatura de Globo
	 */
	public IBUTG(double _tempBulbUmido, double _tempGlobo) {
		// The setters must run before the calculation, because it reads the static fields and not
		// the parameters.
		setTempBulbUmido_(_tempBulbUmido);
		setTempGlobo_(_tempGlobo);
		
		ibutgSemCargaSolar();
	}

	/**
	 * Construtor para cálculo COM carga solar.
	 * 
	 * @param _tempBulbUmido - Temperatura de Bulbo Úmido
	 * @param _tempGlobo - Temperatura de Globo
	 * @param _tempAr - Temperatura do Ar
	 */
	public IBUTG(double _tempBulbUmido, double _tempGlobo, double _tempAr) {
		setTempBulbUmido_(_tempBulbUmido);
		setTempGlobo_(_tempGlobo);
		setTempAr_(_tempAr);
		
		ibutgComCargaSolar();
	}
	
	/** Medoto de calculo do IBUTG sem carga solar. */
	public void ibutgSemCargaSolar(){
		// The weights add up to 1.0. Example: bulbo úmido 25 and globo 30 give 0.7*25 + 0.3*30 =
		// 17.5 + 9 = 26.5.
		setResIBUTG(A1 * getTempBulbUmido_() + 0.3 * getTempGlobo_());
	}
	
	/** Medoto de calculo do IBUTG com carga solar. */
	public void ibutgComCargaSolar(){
		// The weights add up to 1.0. Example: bulbo úmido 25, ar 28 and globo 30 give 17.5 + 2.8 +
		// 6.0 = 26.3.
		setResIBUTG(A1 * getTempBulbUmido_() + 0.1 * getTempAr_() + 0.2 * getTempGlobo_());
	}

	/**
	 * Retorna resultado do IBUTG.
	 * @return resIBUTG - Valor do IBUTG.
	 */
	public static double getResIBUTG() {
		return resIBUTG;
	}

	/**
	 * Atualiza valor do resultado do IBUTG.
	 * @param _resIBUTG - Valor do IBUTG.
	 */
	public void setResIBUTG(double _resIBUTG) {
		IBUTG.resIBUTG = _resIBUTG;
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
	public void setTempAr_(double _tempAr_) {
		IBUTG.tempAr_ = _tempAr_;
	}

	/**
	 * Retorna valor da temperatura de bulbo úmido.
	 * @return tempBulbUmido_ - Temperatura de bulbo úmido.
	 */
	public static double getTempBulbUmido_() {
		return tempBulbUmido_;
	}

	/**
	 * Atualiza valor da temperatura de bulbo úmido.
	 * @param _tempBulbUmido_ - Temperatura de bulbo úmido.
	 */
	public void setTempBulbUmido_(double _tempBulbUmido_) {
		IBUTG.tempBulbUmido_ = _tempBulbUmido_;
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
	 * @param _tempGlobo_ - Temperatura do globo.
	 */
	public static void setTempGlobo_(double _tempGlobo_) {
		IBUTG.tempGlobo_ = _tempGlobo_;
	}

}
