package com.dorbetro.baccaratv2;

/**
 * One recorded result as the grid shows it: the letter written in the cell and its colour code
 * (1 blue, 2 green, 3 red).
 */
public class ButtonAdapterModel {

    private String number;
    private int color;

    public ButtonAdapterModel(String number, int color) {
        this.number = number;
        this.color = color;
    }

    public String getNumber() {
        return number;
    }

    public int getColor() {
        return color;
    }
}
