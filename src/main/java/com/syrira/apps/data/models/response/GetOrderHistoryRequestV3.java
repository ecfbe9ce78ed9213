package com.syrira.apps.data.models.response;

/**
 * Query of the order history: the customer's e-mail, the page (from 1), and the optional filters status, start and end date and order number (null when not filtered).
 */
public class GetOrderHistoryRequestV3 {

    public String email;
    public int page = 1;
    public String status;
    public String startDate;
    public String endDate;
    public String orderNo;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
