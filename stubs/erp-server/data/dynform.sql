-- Stand-in ERP server: the dynamic forms (getapphtmljs), their records, states and buttons.

-- A form's definition: the "json" object getapphtmljs answers (form tag and fields).
CREATE TABLE dyn_forms (
    form_id    INT PRIMARY KEY,
    definition VARCHAR(20000) NOT NULL
);

-- The charts that show a form, each with its title ("group-->title").
CREATE TABLE dyn_charts (
    chart_id   INT PRIMARY KEY,
    form_id    INT NOT NULL,
    charttitle VARCHAR(200) NOT NULL
);

-- A form's workflow states; a new record takes the lowest.
CREATE TABLE dyn_states (
    form_id  INT NOT NULL,
    state_id INT NOT NULL,
    name     VARCHAR(50) NOT NULL,
    PRIMARY KEY (form_id, state_id)
);

-- The buttons a form offers for a record in a state (state 0: a record not saved yet).
CREATE TABLE dyn_buttons (
    form_id  INT NOT NULL,
    state_id INT NOT NULL,
    seq      INT NOT NULL,
    title    VARCHAR(50) NOT NULL,
    onclick  VARCHAR(200) NOT NULL,
    PRIMARY KEY (form_id, state_id, seq)
);

-- A form's records and their values, by field id.
CREATE TABLE dyn_records (
    form_id   INT NOT NULL,
    record_id INT NOT NULL,
    state_id  INT NOT NULL,
    PRIMARY KEY (form_id, record_id)
);

CREATE TABLE dyn_values (
    form_id   INT NOT NULL,
    record_id INT NOT NULL,
    field_id  VARCHAR(50) NOT NULL,
    field_value VARCHAR(2000) NOT NULL,
    PRIMARY KEY (form_id, record_id, field_id)
);

-- The issue form: every kind of row the app shows. field57544, field57581 and field57652 are the staff's
-- (the app hides them from residents). Its save check (formsavecheck, a sqlfieldid of queries.txt) refuses a
-- second open issue of the same title. A script of each kind: the category clears and fills the technician
-- and the materials (clearfieldids, evaluatesql on their sql_value: the dlist's rows); the flat fetches its contact number from the flat's last issue
-- (fn) and opens an issue of the same flat and title instead of a repeat (checkrepeats); the contact number
-- must have 10 digits (checkpattern); a visit lasts 2 days (daterange); the costs add up (evaluatefunction).
-- The tower's choices come from its SQL (retrieveDComboList), the location's and areas' from sqlfieldid 58803; the
-- issue number opens that issue (a tag); "why urgent" shows while the issue is urgent (checkhideshowids).
INSERT INTO dyn_forms (form_id, definition) VALUES (4101, '{
 "enctype": "multipart/form-data", "data-title": "Issue", "form-method": "post", "form-id": "4101",
 "id": "form4101", "form-save": "SaveData", "formsavecheck": "58801", "formsavechecknames": "57541/",
 "fields": [
  {"showfieldname": "Project Name", "field_name": "Project Name", "name": "projectname", "id": "field57540", "type": "readonly", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Agreement No", "field_name": "Agreement No", "name": "agreementno", "id": "field57542", "type": "readonly", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Issue", "field_name": "Issue", "name": "issue", "id": "field57541", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Category", "field_name": "Category", "name": "category", "id": "field57543", "type": "select", "field_type": "COMBO", "value": "", "options": "{1:Plumbing},{2:Electrical},{3:Housekeeping}",
   "onchange": "clearfieldids(''field57544'');evaluatesql(''57543'',''57544@@57543;57551@@57543'','''');"},
  {"showfieldname": "Location", "field_name": "Location", "name": "location", "id": "field57545", "type": "text", "field_type": "ADCOMBO", "value": "", "watermark": "Tower and flat", "onclickrightbutton": "58803"},
  {"showfieldname": "Affected Areas", "field_name": "Affected Areas", "name": "areas", "id": "field57562", "type": "text", "field_type": "MDCOMBO", "value": "", "onclickrightbutton": "58803"},
  {"showfieldname": "Reported On", "field_name": "Reported On", "name": "reportedon", "id": "field57546", "type": "date", "field_type": "DATE", "value": ""},
  {"showfieldname": "Description", "field_name": "Description", "name": "description", "id": "field57547", "type": "textarea", "field_type": "TEXTAREA", "value": ""},
  {"showfieldname": "Urgent", "field_name": "Urgent", "name": "urgent", "id": "field57548", "type": "checkbox", "field_type": "CHECKBOX", "value": ""},
  {"showfieldname": "Photo", "field_name": "Photo", "name": "photo", "id": "field57549", "type": "file", "field_type": "FILE", "value": ""},
  {"showfieldname": "Earlier Issues", "field_name": "Earlier Issues", "name": "earlier", "id": "field57550", "type": "button", "field_type": "SUMMARY", "value": "", "onclicksummary": "58804"},
  {"showfieldname": "Work Log", "field_name": "Work Log", "name": "worklog", "id": "field57563", "type": "button", "field_type": "VLIST", "value": "", "relation": "4102"},
  {"showfieldname": "Materials", "field_name": "Materials", "name": "materials", "id": "field57551", "type": "text", "field_type": "DLIST", "value": "",
   "sql_value": "SELECT item, quantity FROM category_materials WHERE category = :field57543 ORDER BY seq",
   "dlistfields": [
    {"id": "field57552", "name": "field57552", "field_name": "Item", "type": "text", "field_type": "TEXT", "value": "", "srno": 1},
    {"id": "field57553", "name": "field57553", "field_name": "Quantity", "type": "text", "field_type": "TEXT", "value": "", "srno": 2}]},
  {"showfieldname": "Assigned To", "field_name": "Assigned To", "name": "assignedto", "id": "field57544", "type": "text", "field_type": "TEXT", "value": "",
   "sql_value": "SELECT u.name FROM issue_technicians t JOIN users u ON u.mobile = t.mobile WHERE t.category = :field57543"},
  {"showfieldname": "Technician Remarks", "field_name": "Technician Remarks", "name": "remarks", "id": "field57581", "type": "textarea", "field_type": "TEXTAREA", "value": ""},
  {"showfieldname": "Resolution Cost", "field_name": "Resolution Cost", "name": "cost", "id": "field57652", "type": "text", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Labour Cost", "field_name": "Labour Cost", "name": "labourcost", "id": "field57653", "type": "text", "field_type": "TEXT", "value": "",
   "onchange": "evaluatefunction(''57652'',''field57653+field57654'','''',''0.00'');"},
  {"showfieldname": "Material Cost", "field_name": "Material Cost", "name": "materialcost", "id": "field57654", "type": "text", "field_type": "TEXT", "value": "",
   "onchange": "evaluatefunction(''57652'',''field57653+field57654'','''',''0.00'');"},
  {"showfieldname": "Tower", "field_name": "Tower", "name": "tower", "id": "field57559", "type": "select", "field_type": "COMBO", "value": "",
   "onclickrightbutton": "57559@@57540", "sql_value": "SELECT place, place FROM project_places WHERE project_name = :field57540 AND kind = ''Tower'' ORDER BY place"},
  {"showfieldname": "Flat No", "field_name": "Flat No", "name": "flatno", "id": "field57555", "type": "text", "field_type": "TEXT", "value": "",
   "onchange": "fn(''4101'',''57556'',''57555'',''57555'');checkrepeats(''57555/57541'');"},
  {"showfieldname": "Contact Number", "field_name": "Contact Number", "name": "contactno", "id": "field57556", "type": "text", "field_type": "TEXT", "value": "",
   "onchange": "checkpattern(''57556'',''10'',''10'',''Enter a valid'');"},
  {"showfieldname": "Why Urgent", "field_name": "Why Urgent", "name": "whyurgent", "id": "field57561", "type": "text", "field_type": "TEXT", "value": "", "states": "ctrue-57548"},
  {"showfieldname": "Visit From", "field_name": "Visit From", "name": "visitfrom", "id": "field57557", "type": "date", "field_type": "DATE", "value": "",
   "onchange": "daterange(''field57557'',''field57558'',''2'');"},
  {"showfieldname": "Visit Until", "field_name": "Visit Until", "name": "visituntil", "id": "field57558", "type": "date", "field_type": "DATE", "value": ""},
  {"showfieldname": "Issue No", "field_name": "Issue No", "name": "issueno", "id": "field57560", "type": "text", "field_type": "TAG", "value": "", "watermark": "An issue number opens that issue"},
  {"id": "formid", "name": "formid", "type": "hidden", "value": "4101"},
  {"id": "mandatory", "name": "mandatory", "type": "hidden", "value": "57545/"},
  {"id": "idselected", "name": "idselected", "type": "hidden", "value": "0"},
  {"id": "checkhideshowids", "name": "checkhideshowids", "type": "hidden", "value": "57548/"}]}');

-- The technician of each issue category (field57543's options), and the places of each project.
CREATE TABLE issue_technicians (
    category VARCHAR(10) PRIMARY KEY,
    mobile   VARCHAR(20) NOT NULL
);

INSERT INTO issue_technicians (category, mobile) VALUES ('1', '9876500001'), ('2', '9876500002');

-- The materials an issue of a category usually takes (the Materials dlist's SQL).
CREATE TABLE category_materials (
    category VARCHAR(10) NOT NULL,
    seq      INT NOT NULL,
    item     VARCHAR(100) NOT NULL,
    quantity VARCHAR(20) NOT NULL,
    PRIMARY KEY (category, seq)
);

INSERT INTO category_materials (category, seq, item, quantity) VALUES
    ('1', 1, 'PVC pipe', '2'), ('1', 2, 'Sealant', '1'), ('2', 1, 'LED tube', '2');

CREATE TABLE project_places (
    project_name VARCHAR(100) NOT NULL,
    place        VARCHAR(100) NOT NULL,
    kind         VARCHAR(20) NOT NULL,
    PRIMARY KEY (project_name, place)
);

INSERT INTO project_places (project_name, place, kind) VALUES
    ('Lakeview Residency', 'Tower A', 'Tower'), ('Lakeview Residency', 'Tower B', 'Tower'),
    ('Lakeview Residency', 'Basement parking', 'Common'), ('Lakeview Residency', 'Clubhouse', 'Common'),
    ('Lakeview Residency', 'Garden', 'Common');

INSERT INTO dyn_charts (chart_id, form_id, charttitle) VALUES
    (100056, 4101, 'Issue Management-->Log an Issue'),
    (100057, 4101, 'Issue Management-->Issue Details');

-- The issue form's records are the issues of data/dashboard.sql (chart 100056 there), and its states their
-- statuses; a save writes a record's issue, project, date and state back to them (DynformApi).
INSERT INTO dyn_states (form_id, state_id, name) VALUES
    (4101, 1, 'Untouched Issue'),
    (4101, 2, 'Pending Issues'),
    (4101, 3, 'WIP Issues'),
    (4101, 4, 'Resolved'),
    (4101, 5, 'Closed');

-- SaveNextState('form', 'fields mandatory for the move', 'next state').
INSERT INTO dyn_buttons (form_id, state_id, seq, title, onclick) VALUES
    (4101, 0, 1, 'Save', ''),
    (4101, 0, 2, 'Clear', ''),
    (4101, 1, 1, 'Save', ''),
    (4101, 1, 2, 'Accept', 'SaveNextState(''4101'','''',''2'')'),
    (4101, 2, 1, 'Save', ''),
    (4101, 2, 2, 'Start Work', 'SaveNextState(''4101'',''57544/'',''3'')'),
    (4101, 2, 3, 'Print', ''),
    (4101, 3, 1, 'Save', ''),
    (4101, 3, 2, 'Resolve', 'SaveNextState(''4101'',''57581/'',''4'')'),
    (4101, 4, 1, 'Close', 'SaveNextState(''4101'','''',''5'')'),
    (4101, 4, 2, 'Reopen', 'SaveNextState(''4101'','''',''2'')'),
    (4101, 5, 1, 'Reopen', 'SaveNextState(''4101'','''',''2'')');

-- A saved issue's files: Attach uploads one, View files lists them (with the buttons).
INSERT INTO dyn_buttons (form_id, state_id, seq, title, onclick)
    SELECT 4101, state_id, 10 + x, CASEWHEN(x = 1, 'Attach', 'View files'), '' FROM dyn_states, SYSTEM_RANGE(1, 2) WHERE form_id = 4101;

-- The files attached to records: the file itself is kept with the uploads (fm_files, data/facility.sql).
CREATE TABLE dyn_files (
    form_id     INT NOT NULL,
    record_id   INT NOT NULL,
    file_name   VARCHAR(200) NOT NULL,
    path        VARCHAR(300) NOT NULL,
    movement    VARCHAR(20) NOT NULL,
    uploaded_by VARCHAR(100) NOT NULL,
    uploaded_on TIMESTAMP NOT NULL
);

-- The work log of the facility office, a form whose records the issue form lists (its vlist field57563).
INSERT INTO dyn_forms (form_id, definition) VALUES (4102, '{
 "enctype": "multipart/form-data", "data-title": "Work Log", "form-method": "post", "form-id": "4102",
 "id": "form4102", "form-save": "SaveData",
 "fields": [
  {"showfieldname": "Visit Date", "field_name": "Visit Date", "name": "visitdate", "id": "field57570", "type": "date", "field_type": "DATE", "value": ""},
  {"showfieldname": "Technician", "field_name": "Technician", "name": "technician", "id": "field57571", "type": "text", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Work Done", "field_name": "Work Done", "name": "workdone", "id": "field57572", "type": "textarea", "field_type": "TEXTAREA", "value": ""},
  {"id": "formid", "name": "formid", "type": "hidden", "value": "4102"}]}');

INSERT INTO dyn_states (form_id, state_id, name) VALUES (4102, 1, 'Logged');

INSERT INTO dyn_records (form_id, record_id, state_id) VALUES (4102, 1, 1), (4102, 2, 1);

INSERT INTO dyn_values (form_id, record_id, field_id, field_value) VALUES
    (4102, 1, 'field57570', '2024-05-02'), (4102, 1, 'field57571', 'Ravi Kulkarni'), (4102, 1, 'field57572', 'Basement pipe joint resealed'),
    (4102, 2, 'field57570', '2024-05-06'), (4102, 2, 'field57571', 'Meera Pillai'), (4102, 2, 'field57572', 'Floor 3 corridor lights replaced');

INSERT INTO dyn_records (form_id, record_id, state_id)
    SELECT 4101, i.record_id, s.state_id FROM issues i JOIN dyn_states s ON s.form_id = 4101 AND s.name = i.status;

INSERT INTO dyn_values (form_id, record_id, field_id, field_value)
    SELECT 4101, record_id, 'field57541', description FROM issues UNION ALL
    SELECT 4101, record_id, 'field57540', project_name FROM issues UNION ALL
    SELECT 4101, record_id, 'field57546', FORMATDATETIME(logged_on, 'yyyy-MM-dd') FROM issues;

INSERT INTO dyn_values (form_id, record_id, field_id, field_value) VALUES
    (4101, 502, 'field57542', 'AGR-2024-0117'), (4101, 502, 'field57543', '1'),
    (4101, 502, 'field57545', 'Basement, slot B-12'), (4101, 502, 'field57547', 'Water drips from the ceiling pipe.'),
    (4101, 502, 'field57548', 'true'), (4101, 502, 'field57549', 'leak.jpg'), (4101, 502, 'field57544', 'Ravi Kulkarni'),
    (4101, 502, 'field57555', 'B-204'), (4101, 502, 'field57556', '9876543210'), (4101, 502, 'field57559', 'Tower B'),
    (4101, 503, 'field57543', '2'), (4101, 503, 'field57545', 'Tower A, floor 3'), (4101, 503, 'field57544', 'Ravi Kulkarni'),
    (4101, 503, 'field57552_1', 'LED tube'), (4101, 503, 'field57553_1', '2'),
    (4101, 503, 'field57552_2', 'Wire connector'), (4101, 503, 'field57553_2', '4'),
    (4101, 509, 'field57581', 'Gas refilled.');
