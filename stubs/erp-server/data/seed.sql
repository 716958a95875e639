-- Stand-in ERP server: seed data, loaded after schema.sql at every start.

INSERT INTO customers (erp_mobile, company, cloudcode) VALUES
    ('9000000001', 'Lakeview Residency', 'lakeview');

INSERT INTO users (mobile, password, name, email, address, usertype, cloudcode) VALUES
    ('9876543210', 'demo@123', 'Asha Menon', 'asha.menon@lakeview.example', 'Flat 204, Tower B, Lakeview Residency', 'Customer', 'lakeview'),
    ('9876500001', 'staff@123', 'Ravi Kulkarni', 'ravi.kulkarni@lakeview.example', 'Facility Office, Lakeview Residency', 'Staff', 'lakeview');

INSERT INTO client_projects (mobile, project_name, agreement_no, since) VALUES
    ('9876543210', 'Lakeview Residency', 'AGR-2024-0117', DATE '2024-04-01');
