/*
 * Holds one grid cell's letter and colour code, fixed by the constructor and only read back, since
 * the class has getters but no setters.
 */
package com.dorbetro.baccaratv2;

/**
 * One recorded result as the grid shows it: the letter written in the cell and its colour code
 * (1 blue, 2 green, 3 red).
 */
public class ButtonAdapterModel {

    private String letter;
    private int color;

    public ButtonAdapterModel(String letter, int color) {
        this.letter = letter;
        this.color = color;
    }

    public String getLetter() {
        return letter;
    }

    public int getColor() {
        return color;
    }
}
