package com.lc.model.conn;

public interface Conn {

    /**
     * Base URL. SERVICE_PATH adds "/app/Api/", so each script name is appended right after the
     * trailing slash.
     */
    String SERVICE = "https://server.example";

    String SERVICE_PATH = SERVICE + "/app/Api/";

    String Member = "member.php";//会员相关接口

    String Member_photo = "member_image.php";//会员相关接口

    String Member_video = "member_video.php";//会员相关接口

    String Article = "article.php";//文章相关接口

    String Search = "search.php";//搜索相关接口

    String Search_Member = "search_number.php";//搜索会员

    String Notice = "notice.php";//通告相关接口

    String Index = "index.php";//首页

    String Login = "login";//登录

    String Send_Sms = "sendsms";//发送验证码

    //====================模特===============
    String Notice_Index = "notice_index.php";//模特通告

    String MODEL_INDEX = "model_index.php";//模特广场

    String MODEL_HOT = "model_hot";//模特广场 - 热门模特

    String MODEL_NEW = "model_new";//模特广场 - 尖端新人

    String MODEL_SUPER = "model_super";//模特广场 - 超级模特

    String MODEL_GENGERALIZE = "model_notice";//模特通告

    String SEND_ACT = "send_activity";//发布活动

    //====================视频模特===============

    String V_MODEL_INDEX = "vmodel_index.php";//视频模特广场

    String V_MODEL_HOT = "vmodel_hot";//视频模特广场 - 热门模特

    String V_MODEL_NEW = "vmodel_new";//视频模特广场 - 尖端新人

    String V_MODEL_SUPER = "vmodel_super";//视频模特广场 - 超级模特

    String V_MODEL_PHOTO = "vmodel_photo";//视频模特广场

    //====================首页===============

    String USER_AGREEMENT = "user_agreements";//用户协议

    //====================订单===============
    String PAY = "pay.php";

    String ALi_PAY = "alipay";

    String WX_PAY = "wxpay";

    //======================会员接口=================
    String USER_INDEX = "member_index";//用户主页

    /**
     * Action strings must match the server exactly. A constant may be renamed, but its value may
     * not change.
     */
    String APPROVE_INFO = "authenticate";//添加审核

    String PERFECT_INFO = "perfect_info";//完善信息

    String EDIT_IMG = "edit_img";//头像修改

    String EDIT_PICURL = "edit_picurl";//修改背景图

    String EDIT_NAME = "edit_username";//个人中心 - 名字修改

    String EDIT_INTRO = "edit_intro";//个人中心 - 简介

    String EDIT_TYPE = "edit_type";//个人中心 - 模特类别

    String EDIT_CONTACT = "edit_contact";//个人中心 - 联系方式

    String EDIT_ADDRESS = "edit_adress";//个人中心 - 地址

    String EDIT_COMPANY = "edit_company";//模特状态 - 所属公司

    String EDIT_MODEL_STATE = "edit_model_state";//模特状态

    String EDIT_STYLE = "edit_style";//模特风格

    String EDIT_AWARD_INTRO = "edit_award_intro";//修改简历中的参赛经历信息

    String EDIT_BASIC_INFO = "edit_basic";//修改简历中的基本信息

    String EDIT_WORK_INTRO = "edit_work_intro";//修改简历中作品简介

    String CHECK_NUM = "check_num";//更新首页图片，拍摄视频数量

    String CHECK_PEOPLE = "check_people";//更新用户类型

    String CHECK_MEMBER = "check_member";//更新用户会员状态

    String DEL_HEAD_ICON = "head_del";//删除头像

    String HEAD_ICON_LIST = "head_list";//获取头像列表

    String HEAD_ICON_UP_LOAD = "head_upload";//更新头像

    String CONTACT = "contact";//发起跟删除联系人

    String GET_CONTACT = "get_contact";//获取经纪人

    String FOLLOW_ONE = "follow_one";//关注

    String FOLLOW_LIST = "follow_list";//关注列表

    String FANS_LIST = "fans_list";//粉丝列表

    String HELP = "help_list";//帮助中心

    String SAVE_ADDRESS = "join_address";//修改地址

    String LIKE_ONE = "like_one";//点赞

    /**
     * Per its note, ZAN both likes and unlikes. LIKE_ONE is a separate action value.
     */
    String ZAN = "like";//点赞 / 取消点赞

    String ZAN_LIST = "like_list";//点赞列表

    String DEFRIEND_ONE = "defriend_one";//解除关系

    String DEFRIEND_LIST = "defriend_list";//解除关系列表

    String GENERALIZE_LIST = "user_list";//精准宣传-用户榜

    //=======================消息接口==========================
    String MESSAGE_LIST = "message_list";//消息列表

    String MESSAGE_DEL = "message_del";//删除消息

    String MESSAGE_DETAILS = "message_detail";//消息详情


    //=======================通告接口==========================

    String SEND_CIRCULAR = "send";//发布通告

    /**
     * LIST, DEL and CIRCULAR_DETAILS are short, generic values. DelCircularAsyPost pairs DEL with
     * the Notice script, so check the inlet before reusing them.
     */
    String LIST = "list";//通告列表
    String DEL = "del";//删除
    String CIRCULAR_DETAILS = "detail";//通告详情

    String DEL_COMMENT = "review_del";//删除评论

    String UP_LOAD_COMMENT = "review_add";//发表评论


    String SET_TAG = "get_label";//获取标签

    //=================== web config 接口===================

    String Web_Config = "web_config.php";//系统配置

    /**
     * Sent to Web_Config by CheckSystemInfoAsyPost. Its reply includes prices and version fields,
     * not only video data.
     */
    String SYSTEM_INFO = "check_video";

    //================上传图片，视频接口====================

    String UP_LOAD_IMG = "upload";//上传图片

    String UPDATE_VIDEO = "update";//视频上传成功

    String UP_LOAD_COVER = "upload_cover";//上传视频封面

    String SET_IMAGE_COVER = "set_image_cover";//设置图片封面

    String SET_VIDEO_COVER = "set_video_cover";//设置视频封面

    String UPLOAD_CARD = "upload_card_pic_up";//上传证件

    String Area = "get_area";//获取地区

    //============================举报=======================
    String REPORT = "up_report";

}
