package com.midelio;

/*  Classe de Captação de Sensores
*/

public class Sensores {


    //variaveis globais

    private int num_sensor; //número do sensor. EX.: sensor 1, sensor 2, etc
    /**
     * These are coordinates on the infographic. No range is checked, so negative or off-screen
     * values are stored as given.
     */
    private int pos_x; //posição do sensor no eixo x do infograma
    private int pos_y; //posição do sensor no eixo y do infograma
    private double valor; //valor registrado pelo sensor

    //end variaveis globais

    //region Construtores

    Sensores(int num_sensor_, int pos_x_, int pos_y_, double valor_) {
        // The constructor goes through the setters, so anything added to a setter also applies to
        // new instances. The constructor is package-private, so only classes in com.midelio can
        // create a Sensores.
        setNum_sensor(num_sensor_); //sensor index
        setPos_x(pos_x_);
        setPos_y(pos_y_);
        setValor(valor_);
    }

    //endregion

    //region Getters e Setters para Escrita das Variaveis Globais

    //index sensor
    public int getNum_sensor() {
        return num_sensor;
    }

    public void setNum_sensor(int sensor) {
        this.num_sensor = sensor;
    }

    //posição x
    public int getPos_x() {
        return pos_x;
    }

    public void setPos_x(int pos_x) {
        this.pos_x = pos_x;
    }

    //posição y
    public int getPos_y() {
        return pos_y;
    }

    public void setPos_y(int pos_y) {
        this.pos_y = pos_y;
    }

    //valor sensor
    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    //endregion

}
