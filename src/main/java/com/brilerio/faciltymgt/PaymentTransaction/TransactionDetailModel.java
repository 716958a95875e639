package com.brilerio.faciltymgt.PaymentTransaction;

/**
 * One row of the transaction list: its title and its amount as shown.
 */
public class TransactionDetailModel {
    String title;
    String amount;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
