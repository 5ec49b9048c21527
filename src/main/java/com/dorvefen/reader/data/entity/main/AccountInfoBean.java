package com.dorvefen.reader.data.entity.main;

import com.dorvefen.reader.manager.UserPrefManager;

public class AccountInfoBean {
    public String token;//用户token
    public String name;//真实姓名
    public String card;//身份证号
    public String type;//商户为2 个人未0
    public String group_name;//组织名称
    public String mobile;//联系电话
    public String code;//短信验证码

  /**
   * The token is read from UserPrefManager at construction, so create this after login; later
   * token changes are not picked up. Other fields start as "" rather than null.
   */
  public  AccountInfoBean(){
      token= UserPrefManager.getToken();
      name="";//真实姓名
      card="";//身份证号
      type="";//未0 商户2
      group_name="";//组织名称
      mobile="";
      code="";//短信验证码
  }


}
