package my.shenghe.common.data;

/**
 * Part of the game shell library stand-in (my.shenghe.common, not served): the game's role report, read
 * from its JSON (keys = field names); type 2 create role, 3 enter server, 4 level up, 5 exit server.
 */
public class ExtendData {
    public int type;
    public int balanceNum;
    public String partyName;
    public String partyId;
    public String roleId;
    public String roleName;
    public String roleLevel;
    public long roleCTime;
    public long roleLevelUpTime;
    public int serverId;
    public String serverName;
    public int vipLevel;
    public String gender;
    public String profession;
    public int professionId;
    public long power;

    public static ExtendData parse(String json) {
        return JsonFields.fill(new ExtendData(), json);
    }
}
