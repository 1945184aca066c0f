-- misp_top_job.db: the common occupations offered first by age (csp/dao/JobDao, widget/job),
-- on /data/data/com.talrolix.misp/databases/misp_top_job.db.
-- Build: python3 -c "import sqlite3,sys; c=sqlite3.connect(sys.argv[1]); c.executescript(open(sys.argv[2],encoding='utf-8').read()); c.commit()" misp_top_job.db misp_top_job.sql
PRAGMA page_size = 1024;
PRAGMA user_version = 1;

CREATE TABLE T_TOP_JOB (JOB_CODE TEXT, JOB_DESC TEXT, MIN_AGE INTEGER, MAX_AGE INTEGER, LIST_ORDER INTEGER);
INSERT INTO T_TOP_JOB VALUES ('0001001', '内勤人员', 18, 65, 1);
INSERT INTO T_TOP_JOB VALUES ('0002001', '教师', 20, 65, 2);
INSERT INTO T_TOP_JOB VALUES ('0301001', '出租车司机', 18, 60, 3);
INSERT INTO T_TOP_JOB VALUES ('0004001', '学生', 0, 25, 4);
INSERT INTO T_TOP_JOB VALUES ('0005001', '学龄前儿童', 0, 6, 5);
INSERT INTO T_TOP_JOB VALUES ('0006001', '退休人员', 50, 100, 6);
