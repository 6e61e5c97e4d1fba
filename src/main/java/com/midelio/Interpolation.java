package com.midelio;

import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * The grid, the sensor list and the distance arrays are static and shared by all instances. Only
 * the five comfort-category lists belong to each instance.
 */
public class Interpolation {

    private static int num_sensores = 0; /* Número de Sensores presentes*/
    private static int equidist; /* OPCIONAL Valor de Equidistância na matriz*/
    private static int interp = 0; /* OPCIONAL Valor de intervalor de interpolação*/
    private static int linhas_sem_interp = 0; // número de linhas sem interpolação, essas linhas serão usadas para no gráfico
    private static int colunas_sem_interp = 0; // número de colunas sem interpolação, essas colunas serão usadas para no gráfico
    private static int linhas = 0; // número de linhas da matriz
    private static int colunas = 0; // número de colunas da matriz
    private static double[][] array; // array bidimencional de doubles
    private static double largura = 0; /* OPCIONAL Largura do espaço (tela do Tablet) */
    private static double comprimento = 0; /* OPCIONAL Comprimento do espaço (tela do Tablet) */
    /**
     * Grows through setSensoresArrayList, which appends. Only clearSensoresArrayList empties it.
     */
    private static ArrayList<Sensores> sensoresArrayList = new ArrayList<>();//ArrayList a conter os dados de entrada pelo placements
    private static ArrayList<double[][]> arrayDistSensoresValorConhecido = new ArrayList<>(); //ArrayList contendo o array com as distâncias de cada sensor em relação ao ponto desconhecido
    private static double[][] array_valores_interpolados;
    private static int total_data = 0; // total de dados inseridos

    private ArrayList<Double> arrayListEstresseFrio = new ArrayList<>();
    private ArrayList<Double> arrayListEstresseCalor = new ArrayList<>();
    private ArrayList<Double> arrayListDesconfortoFrio = new ArrayList<>();
    private ArrayList<Double> arrayListDesconfortoCalor = new ArrayList<>();
    private ArrayList<Double> arrayListConforto = new ArrayList<>();



    /**
     * Sets the grid size from the sensor layout and allocates a zeroed linhas x colunas array,
     * using integer division. Example: 6 sensors in 2 rows and 3 columns with equidist 2 give
     * linhas (6/3+1)*2+1 = 7 and colunas 2*(6/2+1)+1 = 9. num_input_linhas and num_input_colunas
     * must not be 0.
     */
    void configArray(int num_input_sensores, int num_input_linhas, int num_input_colunas, int num_input_equidist, int num_input_interp) {

        this.setNum_sensores(num_input_sensores);
        this.setEquidist(num_input_equidist);
        this.setInterp(num_input_interp);
        /* A tabela deve ser da seguinte forma
           ====================================================================================
           ||  interpolado com equidist  ||  interpolado com equidist   ||  interpolado com equidist  ||
           ||   interpolado com equidist ||   interpolado valor conh   ||   interpolado com equidist ||
           ||   interpolado com equidist ||  interpolado com equidist   || interpolado com equidist  ||
           ====================================================================================*/

        this.setLinhas(((num_input_sensores / num_input_colunas) + 1) * num_input_equidist + 1);
        this.setColunas((num_input_equidist * ((num_input_sensores / num_input_linhas) + 1)) + 1);
        // Must come before zerarArray, which writes through getArray() and throws
        // NullPointerException if the grid was never allocated.
        this.setArray(this.getLinhas(), this.getColunas());
        this.zerarArray();
        this.setTotal_data((this.getLinhas() * this.getColunas()));
        //setar o número de linhas sem interpolação
        this.setLinhas_sem_interp(num_input_linhas);
        //setar o número de colunas sem interpolação
        this.setColunas_sem_interp(num_input_colunas);
    }


    public static double getLargura() {
        return Interpolation.largura;
    }

    public static void setLargura(double largura) {
        Interpolation.largura = largura;
    }

    public static double getComprimento() {
        return Interpolation.comprimento;
    }

    public static void setComprimento(double comprimento) {
        Interpolation.comprimento = comprimento;
    }

    public static ArrayList<Sensores> getSensoresArrayList() {
        return sensoresArrayList;
    }

    public static void setSensoresArrayList(Sensores sensores) {
        Interpolation.sensoresArrayList.add(sensores);
    }

    public static void clearSensoresArrayList() {
        Interpolation.sensoresArrayList.clear();
    }

    public static int getNum_sensores() {
        return Interpolation.num_sensores;
    }

    public static void setNum_sensores(int num_sensores) {
        Interpolation.num_sensores = num_sensores;
    }

    public static int getEquidist() {
        return Interpolation.equidist;
    }

    public static void setEquidist(int equidist) {
        Interpolation.equidist = equidist;
    }

    public static int getInterp() {
        return Interpolation.interp;
    }

    public static void setInterp(int interp) {
        Interpolation.interp = interp;
    }

    public static int getLinhas_sem_interp() {
        return Interpolation.linhas_sem_interp;
    }

    public static void setLinhas_sem_interp(int linhas_sem_interp) {
        Interpolation.linhas_sem_interp = linhas_sem_interp;
    }

    public static int getColunas_sem_interp() {
        return Interpolation.colunas_sem_interp;
    }

    public static void setColunas_sem_interp(int colunas_sem_interp) {
        Interpolation.colunas_sem_interp = colunas_sem_interp;
    }

    public static int getLinhas() {
        return Interpolation.linhas;
    }

    public static void setLinhas(int linhas) {
        Interpolation.linhas = linhas;
    }

    public static int getColunas() {
        return Interpolation.colunas;
    }

    public static void setColunas(int colunas) {
        Interpolation.colunas = colunas;
    }

    public static double[][] getArray() {
        return array;
    }

    private void setArray(int linhas, int colunas) {
        int[] dimension = {linhas, colunas};
        // Array.newInstance with two dimensions returns a rectangular double[linhas][colunas] with
        // every cell set to 0.0.
        array = (double[][]) Array.newInstance(double.class, dimension);
    }

    public void zerarArray() {
        // Writes 0 over linhas x colunas as currently stored. An index past the array is logged
        // and the rest of the loop is skipped, but a null array still throws.
        try {
            for (int i = 0; i < getLinhas(); i++) {
                for (int j = 0; j < getColunas(); j++) {
                        getArray()[i][j] = 0;
                    }
                }
            } catch (IndexOutOfBoundsException e) {
            Log.e("Array", e.toString());
        }
    }


    public static int getTotal_data() {
        return total_data;
    }

    public static void setTotal_data(int total_data) {
        Interpolation.total_data = total_data;
    }

    public ArrayList<Double> getArrayListEstresseFrio() {
        return arrayListEstresseFrio;
    }

    /**
     * Each call adds one more value; it does not replace the list.
     */
    public void setArrayListEstresseFrio(double valor) {
        this.arrayListEstresseFrio.add(valor);
    }

    public ArrayList<Double> getArrayListEstresseCalor() {
        return arrayListEstresseCalor;
    }

    public void setArrayListEstresseCalor(double valor) {
        this.arrayListEstresseCalor.add(valor);
    }

    public ArrayList<Double> getArrayListDesconfortoFrio() {
        return arrayListDesconfortoFrio;
    }

    public void setArrayListDesconfortoFrio(double valor) {
        this.arrayListDesconfortoFrio.add(valor);
    }

    public ArrayList<Double> getArrayListDesconfortoCalor() {
        return arrayListDesconfortoCalor;
    }

    public void setArrayListDesconfortoCalor(double valor) {
        this.arrayListDesconfortoCalor.add(valor);
    }

    public ArrayList<Double> getArrayListConforto() {
        return arrayListConforto;
    }

    public void setArrayListConforto(double valor) {
        this.arrayListConforto.add(valor);
    }

    public static ArrayList<double[][]> getArrayDistSensoresValorConhecido() {
        return arrayDistSensoresValorConhecido;
    }

    /**
     * Appends one distance matrix per call. Nothing in this class removes entries.
     */
    public static void setArrayDistSensoresValorConhecido(double[][] array) {
        Interpolation.arrayDistSensoresValorConhecido.add(array);
    }

    //inserir o valor interpolado em array
    public static void inserirValorInterpoladoEmArray(int linha, int coluna, double valor) {
        // setArray_valores_interpolados must be called first. Until then the array is null and
        // this throws NullPointerException.
        getArray_valores_interpolados()[linha][coluna] = valor;
    }

    public static double[][] getArray_valores_interpolados() {
        return array_valores_interpolados;
    }

    public static void setArray_valores_interpolados(double[][] Array_valores_interpolados) {
        // Keeps the caller's array reference, so writes made through inserirValorInterpoladoEmArray are
        // visible to the caller as well.
        array_valores_interpolados = Array_valores_interpolados;
    }
}
