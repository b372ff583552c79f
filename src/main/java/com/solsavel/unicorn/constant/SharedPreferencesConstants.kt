/*
 * Gathers string constants into one object under grouped names: most carry an SP_ prefix, and
 * others carry DIALOG_, BUNDLE_KEY or no prefix. Each one is a const val, so the compiler copies
 * the literal into every place that uses it instead of reading it from the object at run time. The
 * values are opaque literals, so the constant name is the only readable handle. Code that repeats
 * a literal instead of using the name would not follow a later change to it.
 */
package com.solsavel.unicorn.constant

/**
 * SharedPreferences key 常量定义
 */
object SharedPreferencesConstants {

    /**
     * Any value here that keys stored data works as a fixed contract. If it is changed, entries
     * written under the old string stay behind, and reads under the new one find nothing, so
     * existing users lose that item.
     */
    const val SP_USER_JSON = "@{%W?Eh]K&tb,G"

    const val SP_TOKEN = "2k.=9[cIj=q1GE"

    const val SP_NICKNAME = "SKZ*?=J{F4#]4t"

    const val SP_UUID = "0}Sq7Ab<efvv__"

    const val SP_COUNTRY_CODE = "wMCp>tQT*2CE8s"

    const val SP_CUSTOM_COUNTRY_CODE = "<9l%g6]sU{YjCr"

    const val SP_LANGUAGE = "UrzSM=RO)C<B0M"

    const val SP_DOMAIN = "eOvOs[sBF:<dGY"

    const val SP_USER_REWARDS = "%KG]BVF]@n-=^4"

    const val SP_USER_REWARDS_CARD = "+j(aopr4dL_hE0"

    const val SP_DEVICE = ">+(-TA?&MYCLXW"

    const val SP_FINGER = "S7Fh=4Hzn2>+(;"

    const val SP_DEVICE_INFO = "3kE%N6^YYagSg&"

    const val SP_ADDRESS_INFO = "a&IJf1(kPN4hj&"

    const val SP_TASK_LIST = "2lIB>&mdAt^RW5"

    const val SP_MEAL_LIST = "CN)(<5pAS]4hta"

    const val SP_WITHDRAW_LIST = "x(G&8(cQp*W,x2"

    const val SP_REWARD_INFO_LIST = ":@F.U7w#V-4ulh"

    const val SP_QR_WITH_LIST = "nsh},W-&haC<iK"

    const val SP_GAME_TASK_LIST = "pPGU!PR_}lcP}("

    const val SP_DOUBLE_TASK_LIST = "Wy52tD{_t#y7>#"

    const val SP_HOT_TASK_LIST = ":@<ls]B*}3a1UL"

    const val SP_DOWNLOAD_PKGS = "w({4H^_F!2c5:I"

    const val SP_DOWNLOAD_IDS = "kK#_r2!3>WfTg9"

    const val SP_MY_PRIZE_INFO_LIST = ":aS:N<_BUqW4K)"

    const val SP_PRIZE_ACTIVITY_INFO = "z2_VAYI)@8N*n3"

    const val SP_PRIZE_LIST_TASK = "zfw[0H.9JEq(k}"

    const val SP_PLAYING_LIST = "O)s:u&b)>&bBlb"

    const val SP_WATER_LIST = "gOpuLn8nOI6ONF"

    const val SP_WITHDRAW_ACCOUNT_LIST = "^[h1Ems]oI?kPm"

    const val SP_WITHDRAWAL_RECORD = "Vo8mlJKg]<?)vp"

    const val SP_WINNING_RECORD_LIST = "_ou!d.om_Q@c@h"

    const val SP_WITHDRAW_RECORD_LIST = "dILnv2cF]tam8P"

    const val SP_PAYPAL_RULES = "#e1NG2lJ432b)G"

    const val SP_OBJECT_BONUSDETAILS = "pM_Q0?EEbO8.Pj"

    const val SP_EXCHANGE_INVITE_CODE = "GSK5F_fGqC>}yt"

    const val SP_OBJECT_INVITE_CODE = "Q]!)5xysybI%{m"

    const val SP_OBJECT_RANKINGS_CODE = "5#R)O3t)s4m1L%"

    const val SP_INVITE_DATA = "c9]H!VLs9EO1?B"

    const val SP_AD_LIST = "2dns8sis}iqe6J"

    const val SP_CARD_CODE = "Y%V_tV,ji*6>G{"

    const val SP_CHECK_IN = "6iff&pf-,,*LjE"

    const val SP_TODAY = "H<m^;ym@1p@3L{"

    const val SP_IS_EXCHANGED = "AtBbuS;@sZu,^?"

    const val SP_RED_POINT_CLICK_TASK_WATER = "7zcx^OU)WYC6Rk"

    const val SP_RED_POINT_CLICK_TASK_TAB = "_TboQvO1*g3%Wv"

    const val SP_RED_POINT_CLICK_TASK_MEAL = "VurvUUH:=U_JDR"

    const val SP_RED_POINT_CLICK_TASK_PLAY_TIME = "P^];#,QE.!;bKo"

    const val SP_RED_POINT_CLICK_TASK_SEE_AD = "Vvv63=S%l{=pgz"

    const val SP_CACHE_CONFIG = "ChR4#<,dw(b.A2"

    const val SP_FLOP_TIME = "8is*kuPo24TgJM"

    const val SP_GO_MO_KU_TIME = "x^BI}7gYJP>!7J"

    const val SP_NEW_INSTALL = "8L=A)F1RA3.=Dz"

    const val SP_WAY_TYPE = "icA8}u=usAa6*3"

    /**
     * The names from here to DIALOG_PREVIEW lack the SP_ prefix, yet they share this object's
     * namespace. If any of them keys the same store as the SP_ values, a value equal to another
     * constant here would make the two read and write one entry.
     */
    const val EXCHANGE_AD_TIME = "PRyW9WaGQYN]w_"

    const val DIALOG_OK = "R9GWFv}V!IRO)4"

    const val DIALOG_DOUBLE_CONFIRM = "K+cXQ]Mw7=Mk<1"

    const val DIALOG_OK_ADS_CLOSE = "n#2e(WB4l=NXH5"

    const val DIALOG_NEW_ACCOUNT = "6&C>F0OItgHW0O"

    const val DIALOG_SINGLE_LOGIN = "znvpq[pF,Dz>ri"

    const val DIALOG_WINNING = "mpkBG4CwapbxA%"

    const val DIALOG_LOTTERY = "SfjI^WcnY(!Jc?"

    const val DIALOG_TASK_NOT_COMPLETE = "tWe^OA^do6Fr7o"

    const val DIALOG_WITHDRAW = "aXQk*2fnH<c{0;"

    const val DIALOG_OK_DIALOG_WITHDRAW = "6Bau[Jv3Sbc]Sm"

    const val DIALOG_REWARD = "4[x,:c6-H(ZitW"

    const val DIALOG_SURPRISE_WHEEL = "phh;_d]G*9(sfb"

    const val DIALOG_PREVIEW = "HX,8M:m-%!CJ<D"

    /**
     * SP_DIALOG_RECOMMEND_OFFER sits among the DIALOG_ names but carries the SP_ prefix. The
     * prefix alone does not show how a constant is used, so check its call sites before moving or
     * renaming it.
     */
    const val SP_DIALOG_RECOMMEND_OFFER = ")X,6k2[145hENv"

    /**
     * SP_AF_STATUS_JKL and SP_AF_STATUS hold different literals, so they address different entries
     * even though one name extends the other.
     */
    const val SP_AF_STATUS_JKL = ";uC+J_J-?fyTq&"

    const val SP_AF_STATUS = ")TK>Pz:Vg,f&7m"

    const val SP_GA_ID = "UQnN:tMhK_4_M4"

    const val SP_LOCATION = "<dney.KX%g;q]?"

    const val SP_GUIDE_REDEEM = "ez{Kn9Ehuync,]"

    const val SP_HOME_GUIDE = "Uyuu62<veh%<*_"

    const val SP_APPLE_TREE_INFORMATION = "m;+Hqh}!=oNw*b"

    const val SP_TASK_POJO = "qiDI-IT:3tQ?k_"

    /**
     * SP_LIST_KEY and SP_DEFAULT_KEY have generic names, but their values are ordinary literals
     * like the rest. Nothing in this object gives them any special meaning.
     */
    const val SP_LIST_KEY = "(NLiDl)4G@DZ@+"

    const val SP_DEFAULT_KEY = "zLi,qq8N)kf]1M"

    const val SP_ONGOING_OFFER = "RtR}o5&f>%SDA#"

    const val SP_START_OFFER = "-.K43=P(FIs.E3"

    const val SP_OTHER_COIN = "czfrK+BbQaua,."

    const val SP_RELATION_AFFILIATE = "_)g([I%<{?gb(,"

    const val SP_RELATION_DRAM = "SGG%o<4G@OxX=G"

    const val SP_RELATION_DRAM_DATA = "T}FjwQq9xT?!WY"

    const val SP_TASK_AD = "Lg*_Aq<XK216Sd"

    const val SP_MEDIA_SOURCE = "xz%n+T,S%t)!u%"

    const val EXCHANGE_TASK_LIST = ":uPUMlJC,T2*jb"

    const val APP_FIRST_AD = "4)wxvKT({K*T&1"

    const val SP_NEW_USER = "M[-a<4x<aiGeHn"

    const val SP_ARRAY_INVITE_USER = "516XnO5}U:y3e1"

    /**
     * The BUNDLE_KEY constants run from the plain one through 1 to 7, plus a CASH variant. Because
     * each const val is inlined, changing or renumbering one takes effect only where the using
     * code is recompiled, since every user holds its own copy of the literal.
     */
    const val BUNDLE_KEY = "0^nxU9<4)pqp(%"

    const val BUNDLE_KEY_1 = "6es>g80M-iximU"

    const val BUNDLE_KEY_2 = "gvkkuUr,iVPjW}"

    const val BUNDLE_KEY_3 = "6RuyYHtbFy(BXc"

    const val BUNDLE_KEY_4 = "Fu.*xcNlvSY?6G"

    const val BUNDLE_KEY_5 = "xe{09Toy{YXwQ1"

    const val BUNDLE_KEY_6 = "Z1Vdc:QIVfc<fq"

    const val BUNDLE_KEY_7 = "#RVFTfzqCuzz#s"

    const val BUNDLE_KEY_CASH = "c;7svg3NPA:w^M"
}
