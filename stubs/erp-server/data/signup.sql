-- Stand-in ERP server: the sign-up form (the app's asset SignUp.json), whose records are the sign-ups (SignupApi).
INSERT INTO dyn_forms (form_id, definition) VALUES (4201, '{
 "enctype": "multipart/form-data", "data-title": "Sign Up", "form-method": "post", "form-id": "4201",
 "id": "form4201", "form-save": "SaveData",
 "fields": [
  {"showfieldname": "Client Name", "field_name": "Client Name", "name": "clientname", "id": "field32133", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Mobile Number", "field_name": "Mobile Number", "name": "mobileno", "id": "field1234", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Email", "field_name": "Email", "name": "email", "id": "field32139", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Address", "field_name": "Address", "name": "address", "id": "field32134", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Aadhaar Number", "field_name": "Aadhaar Number", "name": "aadhaarno", "id": "field50532", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "PAN Number", "field_name": "PAN Number", "name": "panno", "id": "field32140", "type": "text", "field_type": "TEXT", "value": "", "save_required": "true"},
  {"showfieldname": "Client Type", "field_name": "Client Type", "name": "clienttype", "id": "field46816", "type": "hidden", "field_type": "TEXT", "value": "tenant"},
  {"id": "formid", "name": "formid", "type": "hidden", "value": "4201"}]}');
