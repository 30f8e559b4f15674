/*
 * Holds a model state string together with a selection flag that starts false, both read and
 * changed through plain getters and setters.
 */
package com.lc.model.bean;

public class ModelStateBean {
    private String modelState;
    private boolean isSelected;

    public String getModelState() {
        return modelState;
    }

    public void setModelState(String modelState) {
        this.modelState = modelState;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }
}
