/*
 * Bundles what one print job needs: the printer settings, the order, the order-line wrapper, a
 * separate quantity, a child count and a per-customer flag. Two constructors fill the required
 * parts; the longer one also sets countChild, while the shorter leaves it at 0. Neither
 * constructor sets isSeparateForCustomers, so it starts false and must be set afterwards where it
 * is needed.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import org.jetbrains.annotations.NotNull;

public final class PrintData {

    @NotNull
    public final PrintInfo getPrintInfo() {
        return printInfo;
    }

    public final void setPrintInfo(@NotNull PrintInfo printInfo) {
        this.printInfo = printInfo;
    }

    @NotNull
    public PrintInfo printInfo;

    @NotNull
    public final OrderItem getOrderItem() {
        return orderItem;
    }

    public final void setOrderItem(@NotNull OrderItem orderItem) {
        this.orderItem = orderItem;
    }

    @NotNull
    public OrderItem orderItem;

    public final double getSeparateQuantity() {
        return separateQuantity;
    }

    public final void setSeparateQuantity(double d) {
        separateQuantity = d;
    }

    public double separateQuantity;

    @NotNull
    public final OrderDetailItemWrapper getOrderDetailItemWrapper() {
        return orderDetailItemWrapper;
    }

    public final void setOrderDetailItemWrapper(@NotNull OrderDetailItemWrapper orderDetailItemWrapper) {
        this.orderDetailItemWrapper = orderDetailItemWrapper;
    }

    @NotNull
    public OrderDetailItemWrapper orderDetailItemWrapper;

    public final boolean isSeparateForCustomers() {
        return isSeparateForCustomers;
    }

    public final void setSeparateForCustomers(boolean isSeparateForCustomers) {
        this.isSeparateForCustomers = isSeparateForCustomers;
    }

    public boolean isSeparateForCustomers;

    public final int getCountChild() {
        return countChild;
    }

    public final void setCountChild(int i) {
        countChild = i;
    }

    public int countChild;

    public PrintData(@NotNull PrintInfo printInfo, @NotNull OrderItem orderItem, double separateQuantity, @NotNull OrderDetailItemWrapper orderDetailItemWrapper, int countChild) {
        this.printInfo = printInfo;
        this.orderItem = orderItem;
        this.separateQuantity = separateQuantity;
        this.orderDetailItemWrapper = orderDetailItemWrapper;
        this.countChild = countChild;
    }

    /**
     * Leaves countChild at its default; for example, new PrintData(info, order, 2.0, wrapper)
     * gives getCountChild() == 0 and isSeparateForCustomers() == false.
     */
    public PrintData(@NotNull PrintInfo printInfo, @NotNull OrderItem orderItem, double separateQuantity, @NotNull OrderDetailItemWrapper orderDetailItemWrapper) {
        this.printInfo = printInfo;
        this.orderItem = orderItem;
        this.separateQuantity = separateQuantity;
        this.orderDetailItemWrapper = orderDetailItemWrapper;
    }

}
