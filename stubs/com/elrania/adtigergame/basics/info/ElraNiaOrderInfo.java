package com.elrania.adtigergame.basics.info;

/**
 * Stand-in for the game SDK (the maker's sign-in, payment, store and share services; not served):
 * an order to pay.
 */
public class ElraNiaOrderInfo {
    private String orderSubject;
    private String productOrderId;
    private String extrasParams;
    private String goodsId;
    private double amount;
    private String suggestCurrency;
    private String skuType;
    private String callbackURL;

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setSuggestCurrency(String suggestCurrency) {
        this.suggestCurrency = suggestCurrency;
    }

    public void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    @Override
    public String toString() {
        return "orderSubject=" + orderSubject + " productOrderId=" + productOrderId + " extrasParams=" + extrasParams
                + " goodsId=" + goodsId + " amount=" + amount + " suggestCurrency=" + suggestCurrency
                + " skuType=" + skuType + " callbackURL=" + callbackURL;
    }
}
