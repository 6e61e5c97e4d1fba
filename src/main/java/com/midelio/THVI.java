package com.midelio;

/**
 * Classe para cálculo do THVI (aves): índice de temperatura, umidade e velocidade do ar,
 * THVI = (0.85 * Tbs + 0.15 * Tbu) * V^-0.058 (°C, m/s).
 */
public class THVI {

    private final double dry_bulb_t;
    private final double wet_bulb_t;
    private final double air_velocity;

    public THVI(double dry_bulb_t, double wet_bulb_t, double air_velocity) {
        this.dry_bulb_t = dry_bulb_t;
        this.wet_bulb_t = wet_bulb_t;
        this.air_velocity = air_velocity;
    }

    public double getDry_bulb_t() {
        return dry_bulb_t;
    }

    public double getWet_bulb_t() {
        return wet_bulb_t;
    }

    public double getAir_velocity() {
        return air_velocity;
    }

    public double getResTHVI() {
        return (0.85 * dry_bulb_t + 0.15 * wet_bulb_t) * Math.pow(air_velocity, -0.058);
    }
}
