-- Stand-in ERP server: the tables behind its answers (H2). Seed data is in seed.sql.

-- The server-list service: a customer's registered ERP mobile number finds its server.
CREATE TABLE customers (
    erp_mobile VARCHAR(20) PRIMARY KEY,
    company    VARCHAR(100) NOT NULL,
    cloudcode  VARCHAR(50)  NOT NULL
);

-- The customer's users and their sessions.
CREATE TABLE users (
    mobile    VARCHAR(20) PRIMARY KEY,
    password  VARCHAR(100) NOT NULL,
    name      VARCHAR(100) NOT NULL,
    email     VARCHAR(100) NOT NULL,
    address   VARCHAR(200) NOT NULL,
    usertype  VARCHAR(30)  NOT NULL,
    cloudcode VARCHAR(50)  NOT NULL
);

CREATE TABLE sessions (
    token  VARCHAR(64) PRIMARY KEY,
    mobile VARCHAR(20) NOT NULL
);

-- A client's project and agreement (the app's static data).
CREATE TABLE client_projects (
    mobile       VARCHAR(20) PRIMARY KEY,
    project_name VARCHAR(100) NOT NULL,
    agreement_no VARCHAR(50)  NOT NULL,
    since        DATE         NOT NULL
);
