/*
 * A request body assembled through setters, made of OrderBean with its nested ConfigurationBean
 * and OrderWalletBean, plus UserBean. Those three inner beans have setters only, so here they are
 * written but never read back. Nothing is filled by default: object fields stay null and
 * primitives 0 until set.
 */
package com.normevo.sdk.view.pay2.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Body of order/pre: what is bought (cash order or wallet recharge), for which role account, and
 * the ids of the wallets the user chose to use.
 */
public class PreOrderRequest {

    public OrderBean order;
    public UserBean user;
    public List<Integer> usedWallet;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<Integer> getUsedWallet() {
        return usedWallet;
    }

    public void setUsedWallet(List<Integer> usedWallet) {
        this.usedWallet = usedWallet;
    }

    public static class OrderBean {
        public String title;
        public String orderId;
        /**
         * "cash" or "wallet".
         */
        public String type;
        /**
         * BigDecimal keeps the amount exact; it is null until setOrderAmount is called.
         */
        public BigDecimal orderAmount;
        public ConfigurationBean configuration;
        public OrderWalletBean orderWallet;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public BigDecimal getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(BigDecimal orderAmount) {
            this.orderAmount = orderAmount;
        }

        public ConfigurationBean getConfiguration() {
            return configuration;
        }

        public void setConfiguration(ConfigurationBean configuration) {
            this.configuration = configuration;
        }

        public OrderWalletBean getOrderWallet() {
            return orderWallet;
        }

        public void setOrderWallet(OrderWalletBean orderWallet) {
            this.orderWallet = orderWallet;
        }

        /**
         * The game's callback: info passed back and the url notified.
         */
        public static class ConfigurationBean {
            public String info;
            public String notifyUrl;

            public void setInfo(String info) {
                this.info = info;
            }

            public void setNotifyUrl(String notifyUrl) {
                this.notifyUrl = notifyUrl;
            }
        }

        /**
         * The wallet recharged and by how much.
         */
        public static class OrderWalletBean {
            /**
             * Primitive fields, so an unset id or num is 0 rather than absent.
             */
            public long id;
            public int num;

            public void setId(long id) {
                this.id = id;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    public static class UserBean {
        /**
         * Boxed, so the account id can be left null rather than 0.
         */
        public Long appUserAccountId;

        public void setAppUserAccountId(Long appUserAccountId) {
            this.appUserAccountId = appUserAccountId;
        }
    }
}
