/*
 * Pairs a city id with a letter. Both are set by the only constructor and can later be replaced
 * through setters. A separate selection flag is changed through setIs_select.
 */
package com.lc.model.bean;

public class SlideBean {
    private String cityId;
    private String letter;
    /**
     * Starts false, because no constructor assigns it.
     */
    private boolean is_select;

    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    public SlideBean(String cityId, String letter) {
        this.cityId = cityId;
        this.letter = letter;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
