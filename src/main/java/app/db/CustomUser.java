/*
 * Carries one user's nickname, chat username and avatar; CustomUserDao builds one per CUSTOM table
 * row it loads.
 */
package app.db;

/**
 * 用户实体类
 * 
 */
public class CustomUser {

	public String nikeName;
	public String hxUsername;
	public String userAvatar;

	public CustomUser(String nikeName, String hxUsername, String userAvatar) {
		super();
		this.nikeName = nikeName;
		this.hxUsername = hxUsername;
		this.userAvatar = userAvatar;
	}

	public String getHxUsername() {
		return hxUsername;
	}

	public String getNikeName() {
		return nikeName;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

}
