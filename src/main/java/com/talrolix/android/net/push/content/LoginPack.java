package com.talrolix.android.net.push.content;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 本类用于注册与登陆
 * 
 */
public class LoginPack extends IQ
{

	/**说明信息*/
	private String instructions = null;
	
	/**
	 * 普通属性表
	 */
	private Map<String, String> attributes;
	/**必要列*/
	private List<String> requiredFields;
	/**查询是否注册成功*/
	private boolean registered = false;
	/**指定是否移除*/
	private boolean remove = false;

	public LoginPack()
	{
		attributes = new HashMap<String, String>();
		requiredFields = new ArrayList<String>();
	}

	/**
	 * 增加属性
	 * @param name 属性名
	 * @param value 属性的值
	 */
	public void addAttribute(String name, String value)
	{
		attributes.put(name, value);
	}

	/**
	 * 增加必须属性
	 * @param field 必须属性的名称
	 */
	public void addRequiredField(String field)
	{
		requiredFields.add(field);
	}

	/**
	 * 获得所有属性
	 * @return 属性表
	 */
	public Map<String, String> getAttributes()
	{
		// Returns the live map, so changes by the caller show up in the next XML.
		return attributes;
	}

	/* (non-Javadoc)
	 * @see org.jivesoftware.smack.packet.IQ#getChildElementXML()
	 */
	@Override
	public String getChildElementXML()
	{
		// Builds a jabber:iq:auth query. Instructions and attributes are written only when remove
		// is false.
		StringBuilder buf = new StringBuilder();
		buf.append("<query xmlns=\"jabber:iq:auth\">");
		if (this.instructions != null && !remove)
		{
			buf.append("<instructions>").append(StringUtils.escapeForXML(this.instructions)).append(
					"</instructions>");
		}

		if (attributes != null && attributes.size() > 0 && !remove)
		{
			// Each key becomes an element name as it stands, and only the value is escaped.
			// HashMap gives no fixed element order.
			for (String name : attributes.keySet())
			{
				String value = attributes.get(name);
				buf.append("<").append(name).append(">");
				buf.append(StringUtils.escapeForXML(value));
				buf.append("</").append(name).append(">");
			}
		}
		else if (remove)
		{
			buf.append("<remove/>");
		}
		// Extensions go after the fields, still inside the query element.
		buf.append(getExtensionsXML());
		buf.append("</query>");
		return buf.toString();
	}

	/**
	 *获得属性值
	 * @param key 属性名
	 * @return 属性的值
	 */
	public String getField(String key)
	{
		return attributes.get(key);
	}

	/**
	 *所有属性名
	 * @return  属性名表
	 */
	public List<String> getFieldNames()
	{
		// Returns a copy, so changing this list does not touch the attributes.
		return new ArrayList<String>(attributes.keySet());
	}

	/**
	 *获取说明信息
	 * @return  说明信息的字符串
	 */
	public String getInstructions()
	{
		return instructions;
	}

	/**
	 *获得必要列
	 * @return  必要列
	 */
	public List<String> getRequiredFields()
	{
		return requiredFields;
	}

	/**
	 *是否注册
	 * @return 返回是否注册
	 */
	public boolean isRegistered()
	{
		return registered;
	}

	/**
	 *设置说明信息
	 * @param instructions 说明信息
	 */
	public void setInstructions(String instructions)
	{
		this.instructions = instructions;
	}

	/**
	 *设置密码
	 * @param password 密码
	 */
	public void setPassword(String password)
	{
		// Kept as an ordinary attribute, so a later addAttribute("password", ...) replaces it. The
		// same holds for username.
		this.attributes.put("password", password);
	}

	/**
	 *设置注册
	 * @param registered 是否注册
	 */
	public void setRegistered(boolean registered)
	{
		this.registered = registered;
	}

	/**
	 * 指定移除
	 * @param remove 是否移除
	 */
	public void setRemove(boolean remove)
	{
		this.remove = remove;
	}

	/**
	 * 设置用户名
	 * @param username 用户名的字符串
	 */
	public void setUsername(String username)
	{
		this.attributes.put("username", username);
	}

}
