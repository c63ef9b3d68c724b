package com.dorvolin.template.bean;

/**
 * A payment the game asks for; price is the total in fen.
 */
public class PayParam {
    private int count;
    private int price;
    private String serverName;
    private String serverID;
    private String roleName;
    private String roleID;
    private String productDesc;
    private String productName;
    private String productId;
    private String cpOrderId;
    private String extend;

    public PayParam setCount(int count) {
        this.count = count;
        return this;
    }

    public PayParam setPrice(int price) {
        this.price = price;
        return this;
    }

    public PayParam setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public PayParam setServerID(String serverID) {
        this.serverID = serverID;
        return this;
    }

    public PayParam setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public PayParam setRoleID(String roleID) {
        this.roleID = roleID;
        return this;
    }

    public PayParam setProductDesc(String productDesc) {
        this.productDesc = productDesc;
        return this;
    }

    public PayParam setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public PayParam setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public PayParam setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
        return this;
    }

    public PayParam setExtend(String extend) {
        this.extend = extend;
        return this;
    }

    public int getPrice() {
        return price;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServerID() {
        return serverID;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleID() {
        return roleID;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getExtend() {
        return extend;
    }
}
