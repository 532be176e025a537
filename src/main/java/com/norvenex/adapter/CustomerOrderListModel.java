package com.norvenex.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bookings of one employee for one hour: those overlapping the hour and those starting in it.
 */
public class CustomerOrderListModel {
    public List<BookingCell> dublivatelBookingCellList = new ArrayList<>();
    public List<BookingCell> originalBookingCellList = new ArrayList<>();
}
