-- Bundled database databases/pumpseim.sqlite; the build makes it with: sqlite3 <db> ".read pumpseim.sql"
CREATE TABLE sprachen (sp_id INTEGER PRIMARY KEY, sp_name TEXT, sp_abk TEXT, sp_active INTEGER);
INSERT INTO sprachen VALUES (1, 'Deutsch', 'de', 0), (2, 'English', 'en', 1);

CREATE TABLE usMetricUnits (name TEXT, active INTEGER);
INSERT INTO usMetricUnits VALUES ('metric', 1), ('us', 0);

-- Last oil and motor chosen in EV4; the start values equal the VG46 preset and the first motor row.
CREATE TABLE EV4Tabelle (oil_selected TEXT, oiltemp1 TEXT, oiltemp2 TEXT, motor_poles TEXT,
    rpm_upm TEXT, motor_Hz TEXT, maxFrequencyE104 TEXT);
INSERT INTO EV4Tabelle VALUES ('isovg46', '25', '54', '2 poles 50 Hz', '2750', '50', '60');

-- Pump curves: pump nr has the displacement flow q = 20 + 15 * nr l/min at 2750 rpm; the flow
-- grows with the speed r and loses q * bar / (20 * v) to leakage at the viscosity v (cSt).
CREATE TEMP TABLE pump_rows AS
WITH RECURSIVE nr(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM nr WHERE n < 22),
     bars(bar) AS (SELECT 5 UNION ALL SELECT bar + 5 FROM bars WHERE bar < 100),
     pumps AS (SELECT n, 20 + 15 * n AS q, 'Pumpe_' || substr('0' || n, -2) AS p_name FROM nr)
SELECT n, p_name, bar,
    round(q * (2750 / 2750.0 - bar / 500.0), 1) AS lt_min_25_2750,
    round(q * (2750 / 2750.0 - bar / 1000.0), 1) AS lt_min_50_2750,
    round(q * (2750 / 2750.0 - bar / 2000.0), 1) AS lt_min_100_2750,
    round(q * (3350 / 2750.0 - bar / 500.0), 1) AS lt_min_25_3350,
    round(q * (3350 / 2750.0 - bar / 1000.0), 1) AS lt_min_50_3350,
    round(q * (3350 / 2750.0 - bar / 2000.0), 1) AS lt_min_100_3350,
    round(q * (1375 / 2750.0 - bar / 500.0), 1) AS lt_min_25_1375,
    round(q * (1375 / 2750.0 - bar / 1000.0), 1) AS lt_min_50_1375,
    round(q * (1375 / 2750.0 - bar / 2000.0), 1) AS lt_min_100_1375,
    round(q * (1640 / 2750.0 - bar / 500.0), 1) AS lt_min_25_1640,
    round(q * (1640 / 2750.0 - bar / 1000.0), 1) AS lt_min_50_1640,
    round(q * (1640 / 2750.0 - bar / 2000.0), 1) AS lt_min_100_1640
FROM pumps, bars;
CREATE TABLE Pumpe_01 AS SELECT * FROM pump_rows WHERE n = 1;
CREATE TABLE Pumpe_02 AS SELECT * FROM pump_rows WHERE n = 2;
CREATE TABLE Pumpe_03 AS SELECT * FROM pump_rows WHERE n = 3;
CREATE TABLE Pumpe_04 AS SELECT * FROM pump_rows WHERE n = 4;
CREATE TABLE Pumpe_05 AS SELECT * FROM pump_rows WHERE n = 5;
CREATE TABLE Pumpe_06 AS SELECT * FROM pump_rows WHERE n = 6;
CREATE TABLE Pumpe_07 AS SELECT * FROM pump_rows WHERE n = 7;
CREATE TABLE Pumpe_08 AS SELECT * FROM pump_rows WHERE n = 8;
CREATE TABLE Pumpe_09 AS SELECT * FROM pump_rows WHERE n = 9;
CREATE TABLE Pumpe_10 AS SELECT * FROM pump_rows WHERE n = 10;
CREATE TABLE Pumpe_11 AS SELECT * FROM pump_rows WHERE n = 11;
CREATE TABLE Pumpe_12 AS SELECT * FROM pump_rows WHERE n = 12;
CREATE TABLE Pumpe_13 AS SELECT * FROM pump_rows WHERE n = 13;
CREATE TABLE Pumpe_14 AS SELECT * FROM pump_rows WHERE n = 14;
CREATE TABLE Pumpe_15 AS SELECT * FROM pump_rows WHERE n = 15;
CREATE TABLE Pumpe_16 AS SELECT * FROM pump_rows WHERE n = 16;
CREATE TABLE Pumpe_17 AS SELECT * FROM pump_rows WHERE n = 17;
CREATE TABLE Pumpe_18 AS SELECT * FROM pump_rows WHERE n = 18;
CREATE TABLE Pumpe_19 AS SELECT * FROM pump_rows WHERE n = 19;
CREATE TABLE Pumpe_20 AS SELECT * FROM pump_rows WHERE n = 20;
CREATE TABLE Pumpe_21 AS SELECT * FROM pump_rows WHERE n = 21;
CREATE TABLE Pumpe_22 AS SELECT * FROM pump_rows WHERE n = 22;

-- Motor data by rated power kW and supply voltage V: rated current 772 * kW / V (A), no-load
-- current 40 % of that, stator resistance 0.05 * V * V / kW (ohm).
CREATE TEMP TABLE motor (id_nr INTEGER, kw REAL);
INSERT INTO motor VALUES (1, 2.2), (2, 3), (3, 4), (4, 5.5), (5, 7.5), (6, 9.2), (7, 11),
    (8, 13), (9, 15), (10, 18.5), (11, 22), (12, 25), (13, 30), (14, 37), (15, 45), (16, 55);
CREATE TABLE inputCarrentVal50Hz AS SELECT id_nr, kw,
    round(772 * kw / 200, 3) AS volt_200,
    round(772 * kw / 230, 3) AS volt_230,
    round(772 * kw / 240, 3) AS volt_240,
    round(772 * kw / 400, 3) AS volt_400,
    round(772 * kw / 415, 3) AS volt_415,
    round(772 * kw / 500, 3) AS volt_500
FROM motor;
CREATE TABLE inputCurrentVal60Hz AS SELECT id_nr, kw,
    round(772 * kw / 200, 3) AS volt_200,
    round(772 * kw / 208, 3) AS volt_208,
    round(772 * kw / 220, 3) AS volt_220,
    round(772 * kw / 230, 3) AS volt_230,
    round(772 * kw / 240, 3) AS volt_240,
    round(772 * kw / 380, 3) AS volt_380,
    round(772 * kw / 440, 3) AS volt_440,
    round(772 * kw / 460, 3) AS volt_460,
    round(772 * kw / 480, 3) AS volt_480,
    round(772 * kw / 575, 3) AS volt_575,
    round(772 * kw / 600, 3) AS volt_600
FROM motor;
CREATE TABLE inputLoadCurrent50Hz AS SELECT id_nr, kw,
    round(0.4 * 772 * kw / 200, 3) AS volt_200,
    round(0.4 * 772 * kw / 230, 3) AS volt_230,
    round(0.4 * 772 * kw / 240, 3) AS volt_240,
    round(0.4 * 772 * kw / 400, 3) AS volt_400,
    round(0.4 * 772 * kw / 415, 3) AS volt_415,
    round(0.4 * 772 * kw / 500, 3) AS volt_500
FROM motor;
CREATE TABLE inputLoadCurrent60Hz AS SELECT id_nr, kw,
    round(0.4 * 772 * kw / 200, 3) AS volt_200,
    round(0.4 * 772 * kw / 208, 3) AS volt_208,
    round(0.4 * 772 * kw / 220, 3) AS volt_220,
    round(0.4 * 772 * kw / 230, 3) AS volt_230,
    round(0.4 * 772 * kw / 240, 3) AS volt_240,
    round(0.4 * 772 * kw / 380, 3) AS volt_380,
    round(0.4 * 772 * kw / 440, 3) AS volt_440,
    round(0.4 * 772 * kw / 460, 3) AS volt_460,
    round(0.4 * 772 * kw / 480, 3) AS volt_480,
    round(0.4 * 772 * kw / 575, 3) AS volt_575,
    round(0.4 * 772 * kw / 600, 3) AS volt_600
FROM motor;
CREATE TABLE inputElectricalResistance50Hz AS SELECT id_nr, kw,
    round(0.05 * 200 * 200 / kw, 3) AS volt_200,
    round(0.05 * 230 * 230 / kw, 3) AS volt_230,
    round(0.05 * 240 * 240 / kw, 3) AS volt_240,
    round(0.05 * 400 * 400 / kw, 3) AS volt_400,
    round(0.05 * 415 * 415 / kw, 3) AS volt_415,
    round(0.05 * 500 * 500 / kw, 3) AS volt_500
FROM motor;
CREATE TABLE inputElectricalResistance60Hz AS SELECT id_nr, kw,
    round(0.05 * 200 * 200 / kw, 3) AS volt_200,
    round(0.05 * 208 * 208 / kw, 3) AS volt_208,
    round(0.05 * 220 * 220 / kw, 3) AS volt_220,
    round(0.05 * 230 * 230 / kw, 3) AS volt_230,
    round(0.05 * 240 * 240 / kw, 3) AS volt_240,
    round(0.05 * 380 * 380 / kw, 3) AS volt_380,
    round(0.05 * 440 * 440 / kw, 3) AS volt_440,
    round(0.05 * 460 * 460 / kw, 3) AS volt_460,
    round(0.05 * 480 * 480 / kw, 3) AS volt_480,
    round(0.05 * 575 * 575 / kw, 3) AS volt_575,
    round(0.05 * 600 * 600 / kw, 3) AS volt_600
FROM motor;
