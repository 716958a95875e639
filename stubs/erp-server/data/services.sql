-- Stand-in ERP server: facility booking (pages/facilitybooking.jsp) for the service calendar and its slot screen.

-- Projects, their bookable services with the hours they are open, and the services' bookings.
CREATE TABLE booking_projects (
    code VARCHAR(20)  PRIMARY KEY,
    name VARCHAR(100) NOT NULL
);

CREATE TABLE booking_services (
    code    VARCHAR(20)  PRIMARY KEY,
    project VARCHAR(20)  NOT NULL,
    name    VARCHAR(100) NOT NULL,
    min_hrs INT          NOT NULL,
    max_hrs INT          NOT NULL
);

CREATE TABLE service_bookings (
    id         IDENTITY PRIMARY KEY,
    service    VARCHAR(20) NOT NULL,
    start_date TIMESTAMP   NOT NULL,
    end_date   TIMESTAMP   NOT NULL,
    booked_by  VARCHAR(20) NOT NULL
);

INSERT INTO booking_projects (code, name) VALUES
    ('LVR', 'Lakeview Residency'),
    ('RVC', 'Riverside Court');

INSERT INTO booking_services (code, project, name, min_hrs, max_hrs) VALUES
    ('CLUB', 'LVR', 'Clubhouse', 8, 20),
    ('TENNIS', 'LVR', 'Tennis Court', 6, 18),
    ('BANQUET', 'RVC', 'Banquet Hall', 10, 22);

-- Bookings in the coming month (day, from hour, to hour): the clubhouse is part-booked on the 10th, booked out
-- on the 12th, and part-booked on the 14th by one booking entered twice; the tennis court is booked out on the 10th.
INSERT INTO service_bookings (service, start_date, end_date, booked_by)
SELECT v.service, DATEADD('HOUR', v.from_hr, DATEADD('DAY', v.d - 1, m.first_day)), DATEADD('HOUR', v.to_hr, DATEADD('DAY', v.d - 1, m.first_day)), '9876543210'
FROM (VALUES ('CLUB', 10, 9, 13), ('CLUB', 12, 8, 14), ('CLUB', 12, 14, 20), ('CLUB', 14, 8, 14), ('CLUB', 14, 8, 14),
             ('TENNIS', 10, 6, 18)) AS v(service, d, from_hr, to_hr),
     (SELECT CAST(DATEADD('MONTH', 1, DATE_TRUNC('MONTH', CURRENT_DATE)) AS TIMESTAMP) AS first_day) AS m;
