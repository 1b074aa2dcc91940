/*
 * Holds a room's member data as decoded from JSON: two size counts, two lists of MembersBean
 * entries, and a nested BaseInfoBean per member whose roleList holds RoleListBean items. Besides
 * its data fields, each member carries two selection flags read and changed through accessors:
 * enable starts true and check starts false.
 */
package com.edu.eduapp.http.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RoomMemberBean implements Serializable {
	public int userSize;
	public int userNum;
	public List<MembersBean> members;
	public List<MembersBean> userList;

	public static class MembersBean implements Serializable {
		public String userId;
		/**
		 * fastjson maps the JSON key "nickname" onto this camel-case field, so a lowercase key in
		 * the payload still fills nickName.
		 */
		@JSONField(name = "nickname")
		public String nickName;
		public String call;
		public String videoMeetingNo;
		public long speakTimeSteamp;
		public long active;
		public long talkTime;
		/**
		 * Starts at 1000, and keeps that value unless the decoded data or a caller assigns
		 * another.
		 */
		public int viewType = 1000;
		public int isOpenTopChat;
		public int openTopChatTime;
		public long createTime;
		public int role;
		public int sub;
		public BaseInfoBean baseInfo;
		public int offlineNoPushMsg;
		public int modifyTime;
		public int talkStatus;
		private boolean isEnable = true;//是否能被选择

		public boolean isEnable() {

			return isEnable;
		}

		public void setEnable(boolean enable) {
			isEnable = enable;
		}

		public boolean isCheck() {
			return isCheck;
		}

		public void setCheck(boolean check) {
			isCheck = check;
		}

		private boolean isCheck;

	}

	public static class BaseInfoBean implements Serializable {
		public String name;
		public String keyId;
		public String imId;
		public String depeName;
		public String deptId;
		public String userId;
		public List<RoleListBean> roleList;
	}
}
