-- Stand-in ERP server: the dashboard's data. Issues with their status and the day they were logged (the tiles
-- count them by status); bill receipts with their type (the payments chart sums them by type, its detail list
-- shows them). Dates are set from today, so that the current year, month and week always hold some.

-- Every status the tiles know, with or without issues in a range.
CREATE TABLE issue_statuses (
    status VARCHAR(50) PRIMARY KEY,
    seq    INT NOT NULL
);

CREATE TABLE issues (
    record_id    INT PRIMARY KEY,
    form_id      INT NOT NULL,
    project_name VARCHAR(100) NOT NULL,
    description  VARCHAR(200) NOT NULL,
    status       VARCHAR(50)  NOT NULL REFERENCES issue_statuses (status),
    logged_on    DATE         NOT NULL
);

-- A receipt against a bill: its voucher (form 20243), type, date and amounts.
CREATE TABLE receipts (
    voucher_no   VARCHAR(20) PRIMARY KEY,
    record_id    INT NOT NULL,
    project_name VARCHAR(100) NOT NULL,
    type         VARCHAR(50)  NOT NULL,
    received_on  DATE         NOT NULL,
    bill_amount  DECIMAL(12, 2) NOT NULL,
    paid_amount  DECIMAL(12, 2) NOT NULL
);

INSERT INTO issue_statuses (status, seq) VALUES
    ('Pending Issues', 1), ('WIP Issues', 2), ('Untouched Issue', 3), ('Resolved', 4), ('Closed', 5);

INSERT INTO issues (record_id, form_id, project_name, description, status, logged_on) VALUES
    (501, 100056, 'Lakeview Residency', 'Lift in Tower B stops between floors', 'Pending Issues', CURRENT_DATE),
    (502, 100056, 'Lakeview Residency', 'Water leak in basement parking', 'Pending Issues', CURRENT_DATE),
    (503, 100056, 'Lakeview Residency', 'Corridor lights out on floor 3', 'WIP Issues', CURRENT_DATE),
    (504, 100056, 'Lakeview Residency', 'Gym treadmill belt worn', 'WIP Issues', DATEADD(YEAR, -2, CURRENT_DATE)),
    (505, 100056, 'Lakeview Residency', 'Intercom silent at Flat 204', 'Untouched Issue', CURRENT_DATE),
    (506, 100056, 'Lakeview Residency', 'Garden sprinkler broken', 'Resolved', CURRENT_DATE),
    (507, 100056, 'Lakeview Residency', 'Main gate hinge squeaks', 'Resolved', CURRENT_DATE),
    (508, 100056, 'Lakeview Residency', 'Pool filter clogged', 'Resolved', CURRENT_DATE),
    (509, 100056, 'Lakeview Residency', 'Clubhouse AC not cooling', 'Closed', DATEADD(YEAR, -2, CURRENT_DATE));

INSERT INTO receipts (voucher_no, record_id, project_name, type, received_on, bill_amount, paid_amount) VALUES
    ('RV-1101', 7101, 'Lakeview Residency', 'Maintenance Charge', CURRENT_DATE, 3000, 3000),
    ('RV-1102', 7102, 'Lakeview Residency', 'Water Charge', CURRENT_DATE, 450, 450),
    ('RV-1001', 7001, 'Lakeview Residency', 'Maintenance Charge', DATEADD(MONTH, -1, CURRENT_DATE), 3000, 3000),
    ('RV-1002', 7002, 'Lakeview Residency', 'Overdue Amt', DATEADD(MONTH, -1, CURRENT_DATE), 1500, 1200),
    ('RV-0801', 6801, 'Lakeview Residency', 'Parking Charge', DATEADD(YEAR, -2, CURRENT_DATE), 800, 800);
