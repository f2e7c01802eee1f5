/*
 * A plain data holder with public fields and getters, nested into the order, the usable wallets
 * grouped by kind, and the gateway methods. It does no checks of its own, so any list or object
 * may be null when it was never set. Money amounts use BigDecimal, which keeps decimal values
 * exact, while the wallet counts and amounts are whole-number primitives.
 */
package com.normevo.sdk.view.pay2.bean;

import com.normevo.kwhttp.data.task.Wallet;

import java.math.BigDecimal;
import java.util.List;

/**
 * Answer of order/pre: the priced order, the wallets that may pay part of it, which of them are
 * used, and the payment gateways for the rest.
 */
public class PreOrder {

    public OrderBean order;
    public UseableWalletBean useableWallet;
    /**
     * Has the same List<Integer> type as PreOrderRequest.usedWallet.
     */
    public List<Integer> usedWallet;
    public List<PaymentGatewayMethodBean> paymentGatewayMethod;

    public OrderBean getOrder() {
        return order;
    }

    public UseableWalletBean getUseableWallet() {
        return useableWallet;
    }

    public List<Integer> getUsedWallet() {
        return usedWallet;
    }

    public List<PaymentGatewayMethodBean> getPaymentGatewayMethod() {
        return paymentGatewayMethod;
    }

    /**
     * Amounts in fen.
     */
    public static class OrderBean {
        public String orderNo;
        public String title;
        public String type;
        public BigDecimal orderAmount;
        public BigDecimal userAmount;
        public BigDecimal discountAmount;
        public BigDecimal cpDiscountAmount;
        public BigDecimal ownDiscountAmount;
        /**
         * Primitive ints default to 0 when never set, whereas the BigDecimal amounts default to
         * null.
         */
        public int orderWalletNum;
        public int orderWalletExpandNum;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public BigDecimal getUserAmount() {
            return userAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public BigDecimal getCpDiscountAmount() {
            return cpDiscountAmount;
        }

        public BigDecimal getOwnDiscountAmount() {
            return ownDiscountAmount;
        }

        public int getOrderWalletNum() {
            return orderWalletNum;
        }

        public int getOrderWalletExpandNum() {
            return orderWalletExpandNum;
        }
    }

    /**
     * The user's wallets by kind.
     */
    public static class UseableWalletBean {
        /**
         * All four wallet kinds use the same CouponBean element type.
         */
        public List<CouponBean> coupon;
        public List<CouponBean> balance;
        public List<CouponBean> coin;
        public List<CouponBean> money;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public List<CouponBean> getBalance() {
            return balance;
        }

        public List<CouponBean> getCoin() {
            return coin;
        }

        public List<CouponBean> getMoney() {
            return money;
        }

        /**
         * One usable wallet: how much it takes off the order, what it costs of the wallet, and
         * whether it may be and is used.
         */
        public static class CouponBean {
            /**
             * Unlike the other beans in this response, CouponBean has setters, so its values can
             * be changed after it is built, e.g. isUsed.
             */
            public Wallet wallet;
            public BigDecimal reduceAmount;
            /**
             * reduceAmount and useWalletAmount have different types, BigDecimal and long, and
             * nothing here converts between them.
             */
            public long useWalletAmount;
            public int expandNum;
            /**
             * The getter isUseable and setter setUseable follow bean naming for a boolean property
             * called useable, while the field itself keeps the "is" prefix.
             */
            public boolean isUseable;
            public boolean isUsed;

            public Wallet getWallet() {
                return wallet;
            }

            public void setWallet(Wallet wallet) {
                this.wallet = wallet;
            }

            public BigDecimal getReduceAmount() {
                return reduceAmount;
            }

            public void setReduceAmount(BigDecimal reduceAmount) {
                this.reduceAmount = reduceAmount;
            }

            public long getUseWalletAmount() {
                return useWalletAmount;
            }

            public void setUseWalletAmount(long useWalletAmount) {
                this.useWalletAmount = useWalletAmount;
            }

            public int getExpandNum() {
                return expandNum;
            }

            public void setExpandNum(int expandNum) {
                this.expandNum = expandNum;
            }

            public boolean isUseable() {
                return isUseable;
            }

            public void setUseable(boolean useable) {
                isUseable = useable;
            }

            public boolean isUsed() {
                return isUsed;
            }

            public void setUsed(boolean used) {
                isUsed = used;
            }
        }
    }

    /**
     * A way to pay: client "app" or h5, platform "alipay" or "wechat".
     */
    public static class PaymentGatewayMethodBean {
        /**
         * A boxed Long like OrderSubmitRequest.gatewayMethodId, so it can be null.
         */
        public Long id;
        public String client;
        public String platform;
        public String title;

        public Long getId() {
            return id;
        }

        public String getClient() {
            return client;
        }

        public String getPlatform() {
            return platform;
        }

        public String getTitle() {
            return title;
        }
    }
}
