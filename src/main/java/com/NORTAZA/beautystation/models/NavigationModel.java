/*
 * Holds one text string, set through the constructor or the setter and returned unchanged.
 */
package com.NORTAZA.beautystation.models;

public class NavigationModel {
    private String Text;

    public NavigationModel(String text) {
        Text = text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getText() {
        return Text;
    }
}
