/*
 * Role data the game hands to the data plugin: an integer data type plus role id, role name and
 * server id. The caller sets every field before submitUserData, and dataType stays 0 until set.
 */
package com.lb.sdk.bean;

/**
 * 提交的用户数据
 */
public class UserExtraData {

	private int dataType;
	private String roleId;
	private String roleName;
	private String serverId;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
}
