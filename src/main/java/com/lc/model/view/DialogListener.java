package com.lc.model.view;

/**
 * Every method has an empty body, so a subclass overrides only the hooks it uses; DeleteDialog
 * calls only affirm.
 */
public class DialogListener {
    public void affirm(String type) {

    }

    public void pay(int payType, String type, String shipFee, String supprotFee) {

    }

    public void Reply(String msg) {

    }
}
