CREATE TABLE essentials (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    category TEXT NOT NULL,
    subcategory TEXT NOT NULL DEFAULT '',
    ischecked TEXT NOT NULL DEFAULT 'false'
);

CREATE TABLE itinary (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    day TEXT NOT NULL,
    date TEXT NOT NULL,
    distance TEXT NOT NULL,
    description TEXT NOT NULL
);

INSERT INTO itinary (day, date, distance, description) VALUES
    ('Day 1 - Manali', '01 Jun 2015', '540 km', 'Drive up from Delhi through Chandigarh and the Beas valley to Manali.'),
    ('Day 2 - Manali', '02 Jun 2015', '0', 'Rest day to get used to the height. Fuel up, check the bikes and buy the last spares.'),
    ('Day 3 - Jispa', '03 Jun 2015', '140 km', 'Over Rohtang Pass to Keylong and on to the camps at Jispa by the Bhaga river.'),
    ('Day 4 - Sarchu', '04 Jun 2015', '85 km', 'Cross Baralacha La and camp on the Sarchu plains.'),
    ('Day 5 - Leh', '05 Jun 2015', '250 km', 'Gata Loops, Nakee La, Lachulung La and Tanglang La, then down the Indus valley to Leh.'),
    ('Day 6 - Leh', '06 Jun 2015', '0', 'Rest day in Leh. Get the inner line permits and visit Shanti Stupa and Leh Palace.'),
    ('Day 7 - Nubra Valley', '07 Jun 2015', '120 km', 'Over Khardung La to Diskit and the sand dunes of Hunder.'),
    ('Day 8 - Pangong Tso', '08 Jun 2015', '160 km', 'Along the Shyok river to the lake at Pangong.'),
    ('Day 9 - Leh', '09 Jun 2015', '225 km', 'Back to Leh over Chang La.'),
    ('Day 10 - Kargil', '10 Jun 2015', '215 km', 'Past Lamayuru and Fotu La to Kargil.'),
    ('Day 11 - Srinagar', '11 Jun 2015', '205 km', 'Over Zoji La and through Sonamarg to Srinagar.');

INSERT INTO essentials (category, subcategory, ischecked) VALUES
    ('Clothing', 'Thermal wear', 'false'),
    ('Clothing', 'Woollen socks', 'false'),
    ('Clothing', 'Riding jacket', 'false'),
    ('Clothing', 'Gloves', 'false'),
    ('Documents', 'Driving licence', 'false'),
    ('Documents', 'Vehicle papers', 'false'),
    ('Documents', 'Inner line permit', 'false'),
    ('Medicines', 'Diamox', 'false'),
    ('Medicines', 'Paracetamol', 'false'),
    ('Medicines', 'ORS sachets', 'false'),
    ('Vehicle', 'Spare tube', 'false'),
    ('Vehicle', 'Puncture kit', 'false'),
    ('Vehicle', 'Tow rope', 'false'),
    ('Vehicle', 'Jerry can', 'false');
