/*
 * Holds a name, an orderCash amount and a list of PeriodInfosBean entries, each with per-period
 * and total amounts plus a selection flag. Both classes are plain Serializable holders with no
 * logic, so they can be passed through Java serialization such as Bundle extras. No total is
 * computed from the per-period values here.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.io.Serializable;
import java.util.List;

public class CreditEntity implements Serializable {

    private String name;
    private double orderCash;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<PeriodInfosBean> periodInfos;

    public String getName() {
        return name;
    }

    public double getOrderCash() {
        return orderCash;
    }

    public List<PeriodInfosBean> getPeriodInfos() {
        return periodInfos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCash(double orderCash) {
        this.orderCash = orderCash;
    }

    public void setPeriodInfos(List<PeriodInfosBean> periodInfos) {
        this.periodInfos = periodInfos;
    }

    /**
     * One entry in periodInfos. Amounts are stored exactly as set, so eachFeeAndCapital and
     * totalFeeAndCapital are never derived from the other fields.
     */
    public static class PeriodInfosBean implements Serializable {

        private double eachCapital;
        private double eachFee;
        private double eachFeeAndCapital;
        private int number;
        private double totalFee;
        private double totalFeeAndCapital;

        /**
         * Selection flag read through isSelect and written through setSelect; it starts as false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public double getEachCapital() {
            return eachCapital;
        }

        public double getEachFee() {
            return eachFee;
        }

        public double getEachFeeAndCapital() {
            return eachFeeAndCapital;
        }

        public int getNumber() {
            return number;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public double getTotalFeeAndCapital() {
            return totalFeeAndCapital;
        }

        public void setEachCapital(double eachCapital) {
            this.eachCapital = eachCapital;
        }

        public void setEachFee(double eachFee) {
            this.eachFee = eachFee;
        }

        public void setEachFeeAndCapital(double eachFeeAndCapital) {
            this.eachFeeAndCapital = eachFeeAndCapital;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public void setTotalFeeAndCapital(double totalFeeAndCapital) {
            this.totalFeeAndCapital = totalFeeAndCapital;
        }
    }
}
