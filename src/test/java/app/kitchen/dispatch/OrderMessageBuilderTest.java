package app.kitchen.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kitchen.enums.ItemType;
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem;
import vn.com.cyretro.qlnh.obnodex.model.OrderItem;

/** The spoken change list between two reads of the same order. */
@RunWith(RobolectricTestRunner.class)
public class OrderMessageBuilderTest {
    /** A combo's child line is a plain dish row: unchanged it is not announced again, and a raised quantity still is. */
    @Test
    public void comboChildLineIsAnnouncedOnlyWhenItChanges() {
        OrderItem before = order(1);
        assertTrue(new OrderMessageBuilder().buildChangeMessages(Collections.singletonList(before), Collections.singletonList(order(1))).isEmpty());
        assertEquals(1, new OrderMessageBuilder().buildChangeMessages(Collections.singletonList(before), Collections.singletonList(order(2))).size());
    }

    private static OrderItem order(double quantity) {
        OrderDetailItem child = new OrderDetailItem();
        child.setOrderDetailID("d1");
        child.setItemName("Spring roll");
        child.setInventoryItemType(ItemType.DISH.getType());
        child.setQuantity(quantity);
        OrderItem order = new OrderItem();
        order.setOrderID("o1");
        order.setMappingViewItemDetailList(new ArrayList<>(Collections.singletonList(child)));
        return order;
    }
}
