-- misp.db: the app's lookup tables (account types, banks, card limits, areas, other companies,
-- countries, marital status, job categories), read by csp/dao/*Dao on
-- /data/data/com.talrolix.misp/databases/misp.db.
-- Build: python3 -c "import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2],encoding='utf-8').read()); c.commit()" misp.db misp.sql
PRAGMA page_size = 1024;
PRAGMA user_version = 1;

CREATE TABLE t_sc_account_type (CODE TEXT PRIMARY KEY, DESCRIPTION TEXT, UL_ACCOUNT_TYPE TEXT);
INSERT INTO t_sc_account_type VALUES ('1', '借记卡', '1');
INSERT INTO t_sc_account_type VALUES ('2', '存折', '2');
INSERT INTO t_sc_account_type VALUES ('3', '信用卡', '3');

CREATE TABLE T_SC_APP_BANK (BANK_CODE TEXT PRIMARY KEY, BANK_NAME TEXT);
INSERT INTO T_SC_APP_BANK VALUES ('0102', '工商银行');
INSERT INTO T_SC_APP_BANK VALUES ('0103', '农业银行');
INSERT INTO T_SC_APP_BANK VALUES ('0104', '中国银行');
INSERT INTO T_SC_APP_BANK VALUES ('0105', '建设银行');
INSERT INTO T_SC_APP_BANK VALUES ('0308', '招商银行');

-- CODE: the bank code sent to the server; UL_BANK_CODE: the same bank in the policy system;
-- START_POINT/END_POINT: digits of the card number that name the bank.
CREATE TABLE T_SC_BANK (CODE TEXT PRIMARY KEY, DESCRIPTION TEXT, UL_BANK_CODE TEXT, START_POINT INTEGER, END_POINT INTEGER);
INSERT INTO T_SC_BANK VALUES ('0102', '工商银行', '0102', 0, 6);
INSERT INTO T_SC_BANK VALUES ('0103', '农业银行', '0103', 0, 6);
INSERT INTO T_SC_BANK VALUES ('0104', '中国银行', '0104', 0, 6);
INSERT INTO T_SC_BANK VALUES ('0105', '建设银行', '0105', 0, 6);
INSERT INTO T_SC_BANK VALUES ('0308', '招商银行', '0308', 0, 6);

CREATE TABLE T_BANK_CARD_LIMIT (BANK_CODE TEXT, ACCOUNT_TYPE TEXT, LIMIT_AMOUNT TEXT);
INSERT INTO T_BANK_CARD_LIMIT VALUES ('0102', '1', '单笔5万元');
INSERT INTO T_BANK_CARD_LIMIT VALUES ('0105', '1', '单笔2万元');
INSERT INTO T_BANK_CARD_LIMIT VALUES ('0308', '3', '单笔1万元');

-- Areas for bank accounts: a province has no PARENT_ID; BANK_AREA is the area code the bank uses.
CREATE TABLE ul_t_pay_area (AREA_ID TEXT PRIMARY KEY, AREA_NAME TEXT, PARENT_ID TEXT, CLASS_ID INTEGER, ORGAN_ID TEXT, BANK_AREA TEXT);
INSERT INTO ul_t_pay_area VALUES ('110000', '北京市', NULL, 1, '86110000', '1100');
INSERT INTO ul_t_pay_area VALUES ('110100', '北京市', '110000', 2, '86110100', '1000');
INSERT INTO ul_t_pay_area VALUES ('310000', '上海市', NULL, 1, '86310000', '2900');
INSERT INTO ul_t_pay_area VALUES ('310100', '上海市', '310000', 2, '86310100', '2900');
INSERT INTO ul_t_pay_area VALUES ('440000', '广东省', NULL, 1, '86440000', '5800');
INSERT INTO ul_t_pay_area VALUES ('440100', '广州市', '440000', 2, '86440100', '5810');
INSERT INTO ul_t_pay_area VALUES ('440300', '深圳市', '440000', 2, '86440300', '5840');
INSERT INTO ul_t_pay_area VALUES ('320000', '江苏省', NULL, 1, '86320000', '3000');
INSERT INTO ul_t_pay_area VALUES ('320100', '南京市', '320000', 2, '86320100', '3010');
INSERT INTO ul_t_pay_area VALUES ('320500', '苏州市', '320000', 2, '86320500', '3050');

-- Areas for addresses: a province has no PARENT_ID; ORGAN_ID is set where the company has a branch.
CREATE TABLE ul_t_new_area (AREA_ID TEXT PRIMARY KEY, AREA_NAME TEXT, PARENT_ID TEXT, CLASS_ID INTEGER, ORGAN_ID TEXT);
INSERT INTO ul_t_new_area VALUES ('000000', '直辖市', NULL, 1, '86000000');
INSERT INTO ul_t_new_area VALUES ('110000', '北京市', '000000', 2, '86110000');
INSERT INTO ul_t_new_area VALUES ('310000', '上海市', '000000', 2, '86310000');
INSERT INTO ul_t_new_area VALUES ('440000', '广东省', NULL, 1, '86440000');
INSERT INTO ul_t_new_area VALUES ('440100', '广州市', '440000', 2, '86440100');
INSERT INTO ul_t_new_area VALUES ('440300', '深圳市', '440000', 2, '86440300');
INSERT INTO ul_t_new_area VALUES ('440600', '佛山市', '440000', 2, NULL);
INSERT INTO ul_t_new_area VALUES ('320000', '江苏省', NULL, 1, '86320000');
INSERT INTO ul_t_new_area VALUES ('320100', '南京市', '320000', 2, '86320100');
INSERT INTO ul_t_new_area VALUES ('320500', '苏州市', '320000', 2, NULL);
INSERT INTO ul_t_new_area VALUES ('330000', '浙江省', NULL, 1, NULL);
INSERT INTO ul_t_new_area VALUES ('330100', '杭州市', '330000', 2, NULL);
INSERT INTO ul_t_new_area VALUES ('999999', '其他', NULL, 1, NULL);
-- Districts: the third level under each city, the level the address picker returns.
INSERT INTO ul_t_new_area VALUES ('110101', '东城区', '110000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('110102', '西城区', '110000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('110105', '朝阳区', '110000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('110108', '海淀区', '110000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('310101', '黄浦区', '310000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('310104', '徐汇区', '310000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('310105', '长宁区', '310000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('310115', '浦东新区', '310000', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440103', '荔湾区', '440100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440104', '越秀区', '440100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440106', '天河区', '440100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440111', '白云区', '440100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440303', '罗湖区', '440300', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440304', '福田区', '440300', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440305', '南山区', '440300', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440306', '宝安区', '440300', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440604', '禅城区', '440600', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440605', '南海区', '440600', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('440606', '顺德区', '440600', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320102', '玄武区', '320100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320104', '秦淮区', '320100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320105', '建邺区', '320100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320106', '鼓楼区', '320100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320505', '虎丘区', '320500', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320506', '吴中区', '320500', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('320508', '姑苏区', '320500', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('330102', '上城区', '330100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('330105', '拱墅区', '330100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('330106', '西湖区', '330100', 3, NULL);
INSERT INTO ul_t_new_area VALUES ('330108', '滨江区', '330100', 3, NULL);

CREATE TABLE T_OTHER_COMPANY (OTHER_COMPANY_ID INTEGER PRIMARY KEY, OTHER_COMPANY_NAME TEXT);
INSERT INTO T_OTHER_COMPANY VALUES (1, '安信人寿保险');
INSERT INTO T_OTHER_COMPANY VALUES (2, '华盛财产保险');
INSERT INTO T_OTHER_COMPANY VALUES (3, '长和健康保险');
INSERT INTO T_OTHER_COMPANY VALUES (99, '其他公司');

CREATE TABLE T_COUNTRY (COUNTRY_CODE TEXT PRIMARY KEY, COUNTRY_NAME TEXT);
INSERT INTO T_COUNTRY VALUES ('CHN', '中国');
INSERT INTO T_COUNTRY VALUES ('HKG', '中国香港');
INSERT INTO T_COUNTRY VALUES ('USA', '美国');
INSERT INTO T_COUNTRY VALUES ('JPN', '日本');
INSERT INTO T_COUNTRY VALUES ('GBR', '英国');

CREATE TABLE T_MARRIAGE (MARRIAGE_ID TEXT PRIMARY KEY, MARRIAGE TEXT);
INSERT INTO T_MARRIAGE VALUES ('1', '未婚');
INSERT INTO T_MARRIAGE VALUES ('2', '已婚');
INSERT INTO T_MARRIAGE VALUES ('3', '离异');
INSERT INTO T_MARRIAGE VALUES ('4', '丧偶');

-- Occupations in three levels; JOB_CODE names the level-3 job.
CREATE TABLE t_job_category (JOB_CODE TEXT PRIMARY KEY, CLASS_1 TEXT, CLASS_2 TEXT, CLASS_3 TEXT);
INSERT INTO t_job_category VALUES ('0001001', '一般职业', '机关团体公司', '内勤人员');
INSERT INTO t_job_category VALUES ('0001002', '一般职业', '机关团体公司', '外勤人员');
INSERT INTO t_job_category VALUES ('0002001', '一般职业', '教育', '教师');
INSERT INTO t_job_category VALUES ('0101001', '农牧业', '农业', '农夫');
INSERT INTO t_job_category VALUES ('0301001', '运输业', '陆运', '出租车司机');
