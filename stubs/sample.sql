-- Sample schema of the stand-in database (see setup.sh): tables with a primary key, a composite
-- key and foreign keys, an extra index, a table comment, a view, a procedure, a set-returning
-- function, and grants to a second role on a table and on a column.
CREATE TABLE department (
  id integer PRIMARY KEY,
  name varchar(40) NOT NULL
);
COMMENT ON TABLE department IS 'Departments of the company';
CREATE TABLE employee (
  id integer PRIMARY KEY,
  last_name varchar(40) NOT NULL,
  salary numeric(10, 2) DEFAULT 0,
  department_id integer REFERENCES department (id)
);
CREATE INDEX employee_last_name ON employee (last_name);
CREATE TABLE project (
  id integer PRIMARY KEY,
  title varchar(60)
);
CREATE TABLE assignment (
  employee_id integer REFERENCES employee (id),
  project_id integer REFERENCES project (id),
  hours integer,
  PRIMARY KEY (employee_id, project_id)
);
CREATE VIEW employee_names AS SELECT id, last_name FROM employee;
CREATE PROCEDURE raise_salary(IN percent numeric) LANGUAGE sql
  AS $$ UPDATE employee SET salary = salary * (1 + percent / 100) $$;
CREATE FUNCTION department_staff(dept integer) RETURNS SETOF employee LANGUAGE sql
  AS $$ SELECT * FROM employee WHERE department_id = dept $$;
GRANT SELECT ON department TO metabeans_reader;
GRANT UPDATE (salary) ON employee TO metabeans_reader;
