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
-- second open issue of the same title.
INSERT INTO dyn_forms (form_id, definition) VALUES (4101, '{
 "enctype": "multipart/form-data", "data-title": "Issue", "form-method": "post", "form-id": "4101",
 "id": "form4101", "form-save": "SaveData", "formsavecheck": "58801", "formsavechecknames": "57541/",
 "fields": [
  {"showfieldname": "Project Name", "field_name": "Project Name", "name": "projectname", "id": "field57540", "type": "readonly", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Agreement No", "field_name": "Agreement No", "name": "agreementno", "id": "field57542", "type": "readonly", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Issue", "field_name": "Issue", "name": "issue", "id": "field57541", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Category", "field_name": "Category", "name": "category", "id": "field57543", "type": "select", "field_type": "COMBO", "value": "", "options": "{1:Plumbing},{2:Electrical},{3:Housekeeping}"},
  {"showfieldname": "Location", "field_name": "Location", "name": "location", "id": "field57545", "type": "text", "field_type": "ADCOMBO", "value": "", "watermark": "Tower and flat", "onclickrightbutton": "locations"},
  {"showfieldname": "Reported On", "field_name": "Reported On", "name": "reportedon", "id": "field57546", "type": "date", "field_type": "DATE", "value": ""},
  {"showfieldname": "Description", "field_name": "Description", "name": "description", "id": "field57547", "type": "textarea", "field_type": "TEXTAREA", "value": ""},
  {"showfieldname": "Urgent", "field_name": "Urgent", "name": "urgent", "id": "field57548", "type": "checkbox", "field_type": "CHECKBOX", "value": ""},
  {"showfieldname": "Photo", "field_name": "Photo", "name": "photo", "id": "field57549", "type": "file", "field_type": "FILE", "value": ""},
  {"showfieldname": "Earlier Issues", "field_name": "Earlier Issues", "name": "earlier", "id": "field57550", "type": "button", "field_type": "SUMMARY", "value": "", "onclicksummary": "4101"},
  {"showfieldname": "Materials", "field_name": "Materials", "name": "materials", "id": "field57551", "type": "text", "field_type": "DLIST", "value": "",
   "dlistfields": [
    {"id": "field57552", "name": "field57552", "field_name": "Item", "type": "text", "field_type": "TEXT", "value": "", "srno": 1},
    {"id": "field57553", "name": "field57553", "field_name": "Quantity", "type": "text", "field_type": "TEXT", "value": "", "srno": 2}]},
  {"showfieldname": "Assigned To", "field_name": "Assigned To", "name": "assignedto", "id": "field57544", "type": "text", "field_type": "TEXT", "value": ""},
  {"showfieldname": "Technician Remarks", "field_name": "Technician Remarks", "name": "remarks", "id": "field57581", "type": "textarea", "field_type": "TEXTAREA", "value": ""},
  {"showfieldname": "Resolution Cost", "field_name": "Resolution Cost", "name": "cost", "id": "field57652", "type": "text", "field_type": "TEXT", "value": ""},
  {"id": "formid", "name": "formid", "type": "hidden", "value": "4101"},
  {"id": "mandatory", "name": "mandatory", "type": "hidden", "value": "57545/"},
  {"id": "idselected", "name": "idselected", "type": "hidden", "value": "0"}]}');

INSERT INTO dyn_charts (chart_id, form_id, charttitle) VALUES
    (100056, 4101, 'Issue Management-->Log an Issue'),
    (100057, 4101, 'Issue Management-->Issue Details');

INSERT INTO dyn_states (form_id, state_id, name) VALUES
    (4101, 1, 'Open'),
    (4101, 2, 'In Progress'),
    (4101, 3, 'Closed');

-- SaveNextState('form', 'fields mandatory for the move', 'next state').
INSERT INTO dyn_buttons (form_id, state_id, seq, title, onclick) VALUES
    (4101, 0, 1, 'Save', ''),
    (4101, 0, 2, 'Clear', ''),
    (4101, 1, 1, 'Save', ''),
    (4101, 1, 2, 'Start Work', 'SaveNextState(''4101'',''57544/'',''2'')'),
    (4101, 1, 3, 'Print', ''),
    (4101, 2, 1, 'Save', ''),
    (4101, 2, 2, 'Close Issue', 'SaveNextState(''4101'',''57581/'',''3'')'),
    (4101, 3, 1, 'Reopen', 'SaveNextState(''4101'','''',''1'')');

INSERT INTO dyn_records (form_id, record_id, state_id) VALUES
    (4101, 1, 1),
    (4101, 2, 2),
    (4101, 3, 3);

INSERT INTO dyn_values (form_id, record_id, field_id, field_value) VALUES
    (4101, 1, 'field57540', 'Lakeview Residency'), (4101, 1, 'field57542', 'AGR-2024-0117'),
    (4101, 1, 'field57541', 'Water leak in the kitchen'), (4101, 1, 'field57543', '1'),
    (4101, 1, 'field57545', 'Tower B, Flat 204'), (4101, 1, 'field57546', '2024-05-02'),
    (4101, 1, 'field57547', 'Water drips under the sink.'), (4101, 1, 'field57548', 'true'),
    (4101, 1, 'field57549', 'sink.jpg'), (4101, 1, 'field57544', 'Ravi Kulkarni'),
    (4101, 2, 'field57540', 'Lakeview Residency'), (4101, 2, 'field57542', 'AGR-2024-0117'),
    (4101, 2, 'field57541', 'Corridor light not working'), (4101, 2, 'field57543', '2'),
    (4101, 2, 'field57545', 'Tower B, 2nd floor'), (4101, 2, 'field57546', '2024-05-06'),
    (4101, 2, 'field57548', 'false'), (4101, 2, 'field57544', 'Ravi Kulkarni'),
    (4101, 3, 'field57540', 'Lakeview Residency'), (4101, 3, 'field57542', 'AGR-2024-0117'),
    (4101, 3, 'field57541', 'Garbage not collected'), (4101, 3, 'field57543', '3'),
    (4101, 3, 'field57546', '2024-04-20'), (4101, 3, 'field57544', 'Ravi Kulkarni'),
    (4101, 3, 'field57581', 'Collected the same day.');
